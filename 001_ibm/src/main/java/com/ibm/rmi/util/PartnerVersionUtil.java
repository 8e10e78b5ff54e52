package com.ibm.rmi.util;

/**
 * The partner version that this ORB build reports: a major version whose
 * high byte names the Java level it belongs to (0x1400 for 1.4, 0x1700 for 7),
 * and a minor version.
 */
public class PartnerVersionUtil {
    public static final short ORB_MAJOR = 0x1700;

    private static final short ORB_MINOR = 0;

    public static short getORB_MAJOR() {
        return ORB_MAJOR;
    }

    public static short getORB_MINOR() {
        return ORB_MINOR;
    }

    /**
     * Whether the given partner version is that of an ORB for Java 1.4 or later.
     */
    public static boolean isORB14OrGreater(short major, short minor) {
        return major >= 0x1400;
    }
}
