package com.ibm.security.jgss.i18n;

/**
 * Messages of the GSS-API and Kerberos code. The keys that the callers pass
 * are hidden strings, left empty, so no message catalogue is shipped and a
 * key comes back as itself.
 */
public class PropertyResource {
    private static final PropertyResource GENERAL = new PropertyResource();

    public static PropertyResource getGeneralInstance() {
        return GENERAL;
    }

    public String getString(String key) {
        return key;
    }
}
