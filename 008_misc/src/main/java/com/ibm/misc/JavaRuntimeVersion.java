package com.ibm.misc;

/**
 * Supplies the version string of the Java class libraries.
 */
class JavaRuntimeVersion
{
    public static String getValue()
    {
        // All parts are literals, so the whole string is one compile-time constant.
        return ("pap32dev" + "-" + "20060511" + " (" + "SR2" + ")" );
    }
}
