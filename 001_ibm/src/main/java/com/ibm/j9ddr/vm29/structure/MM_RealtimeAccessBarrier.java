package com.ibm.j9ddr.vm29.structure;

/**
 * Loading this class always fails, so these offsets can never be used to read a structure.
 */
public final class MM_RealtimeAccessBarrier {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	public static final int __markingSchemeOffset_;
	public static final int __realtimeGCOffset_;

	static {
		SIZEOF = 0L;
		__markingSchemeOffset_ = 0;
		__realtimeGCOffset_ = 0;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
