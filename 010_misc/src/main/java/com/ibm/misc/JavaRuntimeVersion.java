/*
 * Package-private class whose static method returns one hard-coded string.
 */
package com.ibm.misc;

class JavaRuntimeVersion {
public
static String getValue() {
        // Each call returns this same literal.
        return "pwi32devifx-20070725 (SR5a)";
    }
};
