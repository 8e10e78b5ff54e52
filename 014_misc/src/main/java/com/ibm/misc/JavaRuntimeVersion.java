/*
 * Returns a fixed build identifier string from one static method, visible only within this
 * package.
 */
package com.ibm.misc;

class JavaRuntimeVersion {

	static public String getValue() {
		return "pxz64devifx-20110209b (SR11 FP2 +IZ94331)";
	}

}
