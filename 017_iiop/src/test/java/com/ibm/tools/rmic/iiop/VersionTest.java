package com.ibm.tools.rmic.iiop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/**
 * Checks the RMI-IIOP compiler's Version. main must print exactly one line with the compiler name
 * and build. The probe must find the ORB runtime loadable, report the build level that
 * com.ibm.rmi.util.Version.getBuildLevel returns, and judge the runtime and the tools compatible.
 */
class VersionTest {
    @Test
    void mainPrintsCompilerNameAndBuild() {
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            Version.main(new String[0]);
        } finally {
            System.setOut(original);
        }
        assertEquals("IBM Compiler for RMI over IIOP build orb626-20140912.00" + System.lineSeparator(), buffer.toString());
    }

    @Test
    void probeFindsTheOrbRuntime() {
        assertTrue(Version.runtimeIsLoadable());
        assertEquals(com.ibm.rmi.util.Version.getBuildLevel(), Version.getRuntimeBuildLevel());
        assertTrue(Version.runtimeAndToolsAreCompatible());
    }
}
