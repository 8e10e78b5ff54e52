package com.ibm.misc;

/**
 * This class provides a String that identifies the version of the JVM in
 * which you are running.
 */
class JavaRuntimeVersion {

	/**
	 * Get the constant that identifies the version of the JVM.
	 * 
	 * @return the String constant
	 */

	static public String getValue() {
		// Fixed literal, so every call returns the same unchanging value.
		return "pxa64devifx-20141028 (SR16 FP8 )";
	}

}
