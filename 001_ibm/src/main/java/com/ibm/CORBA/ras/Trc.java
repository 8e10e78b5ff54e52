package com.ibm.CORBA.ras;

/**
 * ORB trace. Tracing is off unless the system property com.ibm.CORBA.Debug
 * is set to true; trace lines go to System.err.
 */
public class Trc {
    public static final int FINE = 1;

    /**
     * Whether tracing is on; the property is read on each call.
     */
    public static boolean enabled() {
        return Boolean.getBoolean("com.ibm.CORBA.Debug");
    }

    /**
     * Writes one trace line; the last two parts are the class and the
     * place in it, the parts before them are the message.
     */
    public static void info(int level, String... parts) {
        int last = parts.length - 2;
        StringBuilder message = new StringBuilder();
        for (int i = 0; i < last; i++) {
            message.append(parts[i]);
        }
        System.err.println(parts[last] + " " + parts[last + 1] + " " + message);
    }

    public static String str(long number) {
        return Long.toString(number);
    }

    /**
     * Records an exception that was caught at the given place, when tracing is on.
     */
    public static void ffdc(Throwable thrown, String className, String where) {
        if (enabled()) {
            System.err.println("FFDC " + className + " " + where + " " + thrown);
        }
    }
}
