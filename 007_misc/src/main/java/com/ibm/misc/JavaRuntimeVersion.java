package com.ibm.misc;

/**
 *  Represents the version number of the Java runtime product.
 */
class JavaRuntimeVersion {

    /**
     *  Returns String instance containing version identifier.
     */
    static public String getValue() {
        // Always returns this fixed literal, so every caller sees one identifier.
        return "pwi32devifx-20090811a (SR10 +IZ56666+IZ56751)";
    }
}
