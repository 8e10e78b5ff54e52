package com.ibm.security.jgss;

import java.security.PrivilegedAction;

/**
 * Reads the GSS-API debug setting, the system property com.ibm.security.jgss.debug.
 */
public class DebugPropertyAction implements PrivilegedAction<String> {
    public String run() {
        return System.getProperty("com.ibm.security.jgss.debug");
    }
}
