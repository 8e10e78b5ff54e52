/*
 * Gives GC_ClassIterator member offsets as int fields, but initialization always aborts: the
 * static block writes 0 to each field and then throws. The first touch of a non-constant field
 * raises ExceptionInInitializerError, and from then on the class is in an erroneous state, so
 * further use throws NoClassDefFoundError.
 */
package com.ibm.j9ddr.vm29.structure;

/**
 *  Stub offsets from GC_ClassIterator; initializing this class always fails.
 */
public final class GC_ClassIterator {

	public static final long SIZEOF;
	public static final boolean RUNTIME = false;

	public static final int __callSitesIteratorOffset_;
	public static final int __classStaticsIteratorOffset_;
	public static final int __clazzPtrOffset_;
	public static final int __constantPoolObjectSlotIteratorOffset_;
	public static final int __methodTypesIteratorOffset_;
	public static final int __scanIndexOffset_;
	public static final int __shouldScanClassObjectOffset_;
	public static final int __stateOffset_;
	public static final int __varHandlesMethodTypesIteratorOffset_;

	static {
		// The zeros are set and then discarded by the throw, so no caller ever reads them.
		SIZEOF = 0L;
		__callSitesIteratorOffset_ = 0;
		__classStaticsIteratorOffset_ = 0;
		__clazzPtrOffset_ = 0;
		__constantPoolObjectSlotIteratorOffset_ = 0;
		__methodTypesIteratorOffset_ = 0;
		__scanIndexOffset_ = 0;
		__shouldScanClassObjectOffset_ = 0;
		__stateOffset_ = 0;
		__varHandlesMethodTypesIteratorOffset_ = 0;
		// always taken; written this way so the initializer compiles
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}

}
