/*
 * Supplies a fixed runtime version string, identical on every call, through one static accessor.
 */
package com.ibm.misc;

class JavaRuntimeVersion {
static public String getValue()
{
	return "pxp32dev-20070511(SR5)";
}
}
