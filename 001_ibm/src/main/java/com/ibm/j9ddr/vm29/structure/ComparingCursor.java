/*
 * Lists ComparingCursor member offsets as int fields plus a long SIZEOF, yet its static block
 * assigns zero to each and throws IllegalArgumentException, so the class never finishes
 * initializing. Code may use RUNTIME, which is inlined as false at compile time; any other field
 * read, or new ComparingCursor(), runs the failing initializer.
 */
package com.ibm.j9ddr.vm29.structure;

/**
 *  Stub offsets from ComparingCursor; initializing this class always fails.
 */
public final class ComparingCursor {

	public static final long SIZEOF;
	public static final boolean RUNTIME = false;

	/**
	 * Offsets are int while SIZEOF is long; all are blank finals whose only assignment is the zero
	 * in the static block.
	 */
	public static final int __basePointerToVariableInfoOffset_;
	public static final int __checkRangeInSharedCacheOffset_;
	public static final int __classFileOracleOffset_;
	public static final int __isEqualOffset_;
	public static final int __javaVMOffset_;
	public static final int __lineNumberHelperOffset_;
	public static final int __mainHelperOffset_;
	public static final int __modeOffset_;
	public static final int __romClassOffset_;
	public static final int __srpKeyProducerOffset_;
	public static final int __storePointerToVariableInfoOffset_;
	public static final int __varInfoHelperOffset_;

	static {
		SIZEOF = 0L;
		__basePointerToVariableInfoOffset_ = 0;
		__checkRangeInSharedCacheOffset_ = 0;
		__classFileOracleOffset_ = 0;
		__isEqualOffset_ = 0;
		__javaVMOffset_ = 0;
		__lineNumberHelperOffset_ = 0;
		__mainHelperOffset_ = 0;
		__modeOffset_ = 0;
		__romClassOffset_ = 0;
		__srpKeyProducerOffset_ = 0;
		__storePointerToVariableInfoOffset_ = 0;
		__varInfoHelperOffset_ = 0;
		// always taken; written this way so the initializer compiles
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}

}
