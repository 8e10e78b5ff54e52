/*
 * Supplies a fixed build identifier string through one static accessor.
 */
package com.ibm.misc;

class JavaRuntimeVersion
{
	/**
	 * Returns the same literal on every call; nothing is computed.
	 */
	static public String getValue() { return "pwi32pdev-20061002a (SR3)"; }
}
