package com.ibm.security.krb5;

import java.security.PrivilegedAction;

/**
 * Reads the Kerberos debug setting, the system property com.ibm.security.krb5.Krb5Debug.
 */
class Krb5DebugPropertyAction implements PrivilegedAction<String> {
    public String run() {
        return System.getProperty("com.ibm.security.krb5.Krb5Debug");
    }
}
