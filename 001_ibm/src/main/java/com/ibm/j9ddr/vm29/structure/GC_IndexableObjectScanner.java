package com.ibm.j9ddr.vm29.structure;

/**
 *  Stub offsets from GC_IndexableObjectScanner; initializing this class always fails.
 */
public final class GC_IndexableObjectScanner {

	public static final long SIZEOF;
	public static final boolean RUNTIME = false;

	/**
	 * These are blank finals, not constants, so any read initializes the class and always fails.
	 */
	public static final int __basePtrOffset_;
	public static final int __endPtrOffset_;
	public static final int __limitPtrOffset_;

	static {
		// The placeholder zeroes only satisfy definite assignment.
		SIZEOF = 0L;
		__basePtrOffset_ = 0;
		__endPtrOffset_ = 0;
		__limitPtrOffset_ = 0;
		// always taken; written this way so the initializer compiles
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}

}
