package com.ibm.security.krb5;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Tests Krb5Debug. In a fresh JVM the KDC category is off without com.ibm.security.krb5.Krb5Debug
 * and on when the property has any value; set and unset switch categories; an exception trace
 * prints for the EXCEPTION category or for a category that is set. Krb5Debug.on is static, so
 * categories set through one instance are seen through all of them, and allOff clears them after
 * each test.
 */
class Krb5DebugTest {
    /** Run in a JVM of its own: writes a KDC trace line. */
    public static class KdcTrace {
        /**
         * Runs in the child JVM that runKdcTrace starts; its output is what the first test
         * inspects.
         */
        public static void main(String[] args) {
            new Krb5Debug().out(Krb5Debug.KDC, "kdc reached");
        }
    }

    /**
     * "yes" is not a true or false value, yet the trace is expected, and no exception text may
     * appear in the child's output.
     */
    @Test
    void kdcCategoryIsOffWithoutThePropertyAndOnWithAnyValue() throws Exception {
        assertFalse(runKdcTrace().contains("kdc reached"));
        String trace = runKdcTrace("-Dcom.ibm.security.krb5.Krb5Debug=yes");
        assertTrue(trace.contains("kdc reached"), trace);
        assertFalse(trace.contains("Exception"), trace);
    }

    @AfterEach
    void allOff() {
        // Without this, a category left on by one test would still be on in the next, since the
        // state is shared.
        new Krb5Debug().set(Krb5Debug.OFF);
    }

    @Test
    void setAndUnsetSwitchCategories() {
        Krb5Debug debug = new Krb5Debug();
        debug.set(Krb5Debug.TGS);
        assertTrue(Krb5Debug.on(Krb5Debug.TGS));
        assertFalse(Krb5Debug.on(Krb5Debug.AS));
        debug.unset(Krb5Debug.TGS);
        assertFalse(Krb5Debug.on());

        debug.set(Krb5Debug.ALL);
        assertTrue(Krb5Debug.on(Krb5Debug.AS));
        // Unsetting OFF leaves on the categories that ALL turned on.
        debug.unset(Krb5Debug.OFF);
        assertTrue(Krb5Debug.on(Krb5Debug.AS));
        debug.unset(Krb5Debug.ALL);
        assertFalse(Krb5Debug.on());

        // LAST + 1 lies past the last category, and setting it must turn nothing on.
        debug.set(Krb5Debug.LAST + 1);
        assertFalse(Krb5Debug.on());
    }

    /**
     * EXCEPTION prints with no category set, while TGS prints only once it is set; the prefix
     * given to the constructor starts the output, followed by the exception's class and message.
     */
    @Test
    void exceptionPrintsForItsOwnCategoryOrASetOne() {
        Krb5Debug debug = new Krb5Debug("tgs: ");
        Exception failure = new IllegalStateException("no ticket");

        assertTrue(stderrAndStdout(() -> debug.exception(Krb5Debug.EXCEPTION, failure)).contains("no ticket"));
        assertEquals("", stderrAndStdout(() -> debug.exception(Krb5Debug.TGS, failure)));

        debug.set(Krb5Debug.TGS);
        String trace = stderrAndStdout(() -> debug.exception(Krb5Debug.TGS, failure));
        assertTrue(trace.startsWith("tgs: "), trace);
        assertTrue(trace.contains("IllegalStateException: no ticket"), trace);
    }

    /**
     * Starts the java launcher of this JVM with the same class path. redirectErrorStream merges
     * standard error into the output read here, and reading all of it before waitFor keeps a full
     * pipe from stalling the child. A nonzero exit fails the test with the output as its message.
     */
    private static String runKdcTrace(String... jvmOptions) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(Path.of(System.getProperty("java.home"), "bin", "java").toString());
        command.addAll(List.of(jvmOptions));
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), KdcTrace.class.getName()));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    /**
     * Points both standard streams at one buffer, so a trace counts whichever stream it goes to.
     */
    private static String stderrAndStdout(Runnable action) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream both = new PrintStream(buffer, true);
        System.setOut(both);
        System.setErr(both);
        try {
            action.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString();
    }
}
