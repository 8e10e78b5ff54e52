/*
 * Declares a zeroed size, three zeroed long intervals and four zeroed int fields, then throws from
 * the static initializer, so only RUNTIME is usable.
 */
package com.ibm.j9ddr.vm29.structure;

public final class MM_RealtimeMarkingScheme {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	/**
	 * All three intervals hold zero, but reading any of them initializes the class, and that
	 * initialization fails.
	 */
	public static final long OWNABLE_SYNCHRONIZER_OBJECT_YIELD_CHECK_INTERVAL;
	public static final long REFERENCE_OBJECT_YIELD_CHECK_INTERVAL;
	public static final long UNFINALIZED_OBJECT_YIELD_CHECK_INTERVAL;
	public static final int __gcExtensionsOffset_;
	public static final int __javaVMOffset_;
	public static final int __realtimeGCOffset_;
	public static final int __schedulerOffset_;

	static {
		SIZEOF = 0L;
		OWNABLE_SYNCHRONIZER_OBJECT_YIELD_CHECK_INTERVAL = 0L;
		REFERENCE_OBJECT_YIELD_CHECK_INTERVAL = 0L;
		UNFINALIZED_OBJECT_YIELD_CHECK_INTERVAL = 0L;
		__gcExtensionsOffset_ = 0;
		__javaVMOffset_ = 0;
		__realtimeGCOffset_ = 0;
		__schedulerOffset_ = 0;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			// After this first failure the class stays erroneous for the life of its class loader.
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
