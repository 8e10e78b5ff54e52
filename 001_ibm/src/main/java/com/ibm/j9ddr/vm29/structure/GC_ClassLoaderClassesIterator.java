/*
 * Pairs three long mode names with int member offsets for GC_ClassLoaderClassesIterator. The
 * static block zeroes all of them and throws, so only the inlined RUNTIME constant can be used.
 */
package com.ibm.j9ddr.vm29.structure;

/**
 *  Stub offsets from GC_ClassLoaderClassesIterator; initializing this class always fails.
 */
public final class GC_ClassLoaderClassesIterator {

	public static final long SIZEOF;
	public static final boolean RUNTIME = false;

	/**
	 * ANONYMOUS_CLASSES, SYSTEM_CLASSES and TABLE_CLASSES all get 0, as does __modeOffset_; none
	 * can be read because initialization fails.
	 */
	public static final long ANONYMOUS_CLASSES;
	public static final long SYSTEM_CLASSES;
	public static final long TABLE_CLASSES;

	public static final int __classLoaderOffset_;
	public static final int __javaVMOffset_;
	public static final int __modeOffset_;
	public static final int __nextClassOffset_;
	public static final int __vmClassSlotIteratorOffset_;
	public static final int __vmSegmentIteratorOffset_;
	public static final int __walkStateOffset_;

	static {
		SIZEOF = 0L;
		ANONYMOUS_CLASSES = 0L;
		SYSTEM_CLASSES = 0L;
		TABLE_CLASSES = 0L;
		__classLoaderOffset_ = 0;
		__javaVMOffset_ = 0;
		__modeOffset_ = 0;
		__nextClassOffset_ = 0;
		__vmClassSlotIteratorOffset_ = 0;
		__vmSegmentIteratorOffset_ = 0;
		__walkStateOffset_ = 0;
		// always taken; written this way so the initializer compiles
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}

}
