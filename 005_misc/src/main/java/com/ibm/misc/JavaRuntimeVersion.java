/*
 * Supplies a fixed version string through one static accessor, identical on every call.
 */
package com.ibm.misc;

class JavaRuntimeVersion {

	static public String getValue() {
		return "pxp32dev-20060511 (SR2)";
	}
}
