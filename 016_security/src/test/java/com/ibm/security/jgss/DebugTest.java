package com.ibm.security.jgss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * Checks the GSS-API Debug switches. In this JVM, where com.ibm.security.jgss.debug is expected
 * unset, only the application category prints until another is set, set and unset switch
 * categories, and a byte array prints as a hex dump. A child JVM whose property names no category
 * must still print application traces but not context ones. stdout() captures System.out and
 * restores it in finally.
 */
class DebugTest {
    private static final String NL = System.lineSeparator();

    /**
     * The expected text includes the line separator, so out prints exactly one line per call.
     */
    @Test
    void withoutThePropertyOnlyTheApplicationCategoryPrintsUntilAnotherIsSet() {
        Debug debug = new Debug();
        assertEquals("app" + NL, stdout(() -> debug.out(Debug.OPTS_CAT_APPLICATION, "app")));
        assertEquals("", stdout(() -> debug.out(Debug.OPTS_CAT_CONTEXT, "context")));

        debug.set(Debug.OPTS_CAT_CONTEXT);
        assertEquals("context" + NL, stdout(() -> debug.out(Debug.OPTS_CAT_CONTEXT, "context")));
    }

    @Test
    void setAndUnsetSwitchCategories() {
        Debug debug = new Debug();
        debug.set(Debug.OPTS_CAT_WRAP);
        assertTrue(debug.on(Debug.OPTS_CAT_WRAP));
        debug.unset(Debug.OPTS_CAT_WRAP);
        assertFalse(debug.on(Debug.OPTS_CAT_WRAP));
        assertTrue(debug.on(Debug.OPTS_CAT_APPLICATION));

        debug.set(Debug.OPTS_ALL);
        assertTrue(debug.on(Debug.OPTS_CAT_QOP));
        // set(OPTS_ALL) turns on every category, QOP included, yet out with OPTS_ALL prints
        // nothing, so OPTS_ALL switches categories without being one to trace under.
        assertEquals("", stdout(() -> debug.out(Debug.OPTS_ALL, "not a category")));
        debug.unset(Debug.OPTS_ALL);
        assertFalse(debug.on());

        debug.set(Debug.OPTS_CAT_MIC);
        // Unsetting OPTS_OFF leaves MIC on; setting OPTS_OFF turns every category off.
        debug.unset(Debug.OPTS_OFF);
        assertTrue(debug.on(Debug.OPTS_CAT_MIC));
        debug.set(Debug.OPTS_OFF);
        assertFalse(debug.on());
    }

    @Test
    void byteArrayPrintsAsHexDump() {
        Debug debug = new Debug();
        // 'A' and 'B' are 0x41 and 0x42, and 1 is below a space, so it shows as '.' in the
        // character column.
        String dump = stdout(() -> debug.out(Debug.OPTS_CAT_APPLICATION, new byte[] { 'A', 'B', 1 }));
        assertTrue(dump.startsWith("0000: 41 42 01 "), dump);
        assertTrue(dump.contains("  AB." + NL), dump);
    }

    /** Run in a JVM of its own: writes an application and a context trace line. */
    public static class Trace {
        /**
         * Runs in the child JVM of the last test, whose merged output shows which of the two lines
         * printed.
         */
        public static void main(String[] args) {
            Debug debug = new Debug();
            debug.out(Debug.OPTS_CAT_APPLICATION, "application reached");
            debug.out(Debug.OPTS_CAT_CONTEXT, "context reached");
        }
    }

    @Test
    void aPropertyNamingNoCategoryLeavesTheApplicationCategoryOn() throws IOException, InterruptedException {
        // Uses this JVM's java launcher and class path and merges standard error into the output.
        // The output is read in full before waitFor, so a full pipe cannot stall the child.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-Dcom.ibm.security.jgss.debug=unknown", "-cp", System.getProperty("java.class.path"),
            Trace.class.getName()).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        assertTrue(output.contains("application reached"), output);
        assertFalse(output.contains("context reached"), output);
    }

    private static String stdout(Runnable action) {
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setOut(original);
        }
        return buffer.toString();
    }
}
