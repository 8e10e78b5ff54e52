/*
 * Supplies a fixed runtime version string joined from two literals.
 */
package com.ibm.misc;

class JavaRuntimeVersion {
	/**
	 * Returns the same constant on every call.
	 */
	public static String getValue() {
		return "pap32devifx-20080811c" + " (SR8a)";
	}
}
