/*
 * Supplies a fixed runtime version string through one static accessor.
 */
package com.ibm.misc;

class JavaRuntimeVersion
{
    static public String
    getValue()
    {
        // Every call returns the same literal, with no lookup or computation.
        return "pxz64devifx-20070806 (SR5a)";
    }
}
