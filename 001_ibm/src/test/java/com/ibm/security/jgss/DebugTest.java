package com.ibm.security.jgss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/**
 * Checks the GSS-API Debug switches in this JVM, where com.ibm.security.jgss.debug is expected to
 * be unset. At first only the application category prints; set and unset switch the other
 * categories, and a byte array prints as a hex dump. stdout() captures System.out and restores it
 * in finally.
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
        // 'A' and 'B' are 0x41 and 0x42, and 1 is below a space, so the character column shows
        // "AB." in the layout HexDumpEncoder writes.
        String dump = stdout(() -> debug.out(Debug.OPTS_CAT_APPLICATION, new byte[] { 'A', 'B', 1 }));
        assertTrue(dump.startsWith("0000: 41 42 01 "), dump);
        assertTrue(dump.contains("  AB." + NL), dump);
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
