/*
 * Checks the ORB Version class through what it exposes: a one-line banner from main, the two SDK
 * comparisons against Runtime.version(), checkVersions on the running Java, and logVersions, which
 * writes to standard error only while com.ibm.CORBA.Debug is true. Each capture swaps a stream
 * inside try and puts the original back in finally, so a failing call cannot leave later tests
 * writing into a buffer.
 */
package com.ibm.rmi.util;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class VersionTest {
    @Test
    void mainPrintsProjectBuildAndPartnerVersion() {
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            Version.main(new String[0]);
        } finally {
            System.setOut(original);
        }
        // The whole buffer is compared, line separator included, so main must print exactly one
        // line and nothing more.
        assertEquals("IBM Java ORB build orb70-20161012.00 version 1700.0" + System.lineSeparator(), buffer.toString());
    }

    @Test
    void sdkVersionIsComparedWithTheRunningJava() {
        // Worked example: on Java 17.0.8 these are feature 17, interim 0 and update 8.
        Runtime.Version running = Runtime.version();
        int major = running.feature();
        int minor = running.interim();
        int rev = running.update();

        // Running 17.0.8 is lower than 17.0.9 and 17.1.0, not lower than itself, and not lower
        // than 16.1.9, because the feature number decides before interim and update.
        assertTrue(Version.sdkVersionLowerThan(major, minor, rev + 1));
        assertTrue(Version.sdkVersionLowerThan(major, minor + 1, 0));
        assertFalse(Version.sdkVersionLowerThan(major, minor, rev));
        assertFalse(Version.sdkVersionLowerThan(major - 1, minor + 1, rev + 1));

        // Higher is strict too: 17.0.8 is higher than 16.1.9, but not than 17.0.8 or 17.0.9.
        assertTrue(Version.sdkVersionHigherThan(major - 1, minor + 1, rev + 1));
        assertFalse(Version.sdkVersionHigherThan(major, minor, rev));
        assertFalse(Version.sdkVersionHigherThan(major, minor, rev + 1));
    }

    @Test
    void checkVersionsAcceptsThisJava() {
        assertDoesNotThrow(Version::checkVersions);
    }

    @Test
    void logVersionsTracesOnlyWhenTracingIsOn() {
        // Expects the property unset in this JVM; Trc.enabled reads it on every call, so setting
        // it below takes effect at once.
        assertEquals("", stderrOfLogVersions());

        System.setProperty("com.ibm.CORBA.Debug", "true");
        try {
            String trace = stderrOfLogVersions();
            assertTrue(trace.contains(Version.FULL), trace);
            assertTrue(trace.contains(Version.CFW_VERSION), trace);
            assertTrue(trace.contains("SDK major=" + Runtime.version().feature() + ", minor="), trace);
        } finally {
            // Cleared in finally so that later tests see tracing off again.
            System.clearProperty("com.ibm.CORBA.Debug");
        }
    }

    private static String stderrOfLogVersions() {
        PrintStream original = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setErr(new PrintStream(buffer, true));
        try {
            Version.logVersions();
        } finally {
            System.setErr(original);
        }
        return buffer.toString();
    }
}
