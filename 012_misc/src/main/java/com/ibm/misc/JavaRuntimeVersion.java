/*
 * Returns one fixed string literal on every call, with no computation.
 */
package com.ibm.misc;

class JavaRuntimeVersion {
	static public String getValue() {
		return "pxa64dev-20060511 (SR2)"; //$NON-NLS-1$
	}
}
