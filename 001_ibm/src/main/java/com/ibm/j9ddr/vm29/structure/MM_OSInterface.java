/*
 * Declares a zeroed size, two zeroed long values and eleven zeroed int fields, and its static
 * initializer throws after assigning them. Any use of a field other than RUNTIME therefore fails
 * with an initialization error.
 */
package com.ibm.j9ddr.vm29.structure;

public final class MM_OSInterface {
	public static final boolean RUNTIME = false;
	/**
	 * SIZEOF gets its value only in the static block, so unlike RUNTIME it is not a compile-time
	 * constant, and reading it runs the initializer.
	 */
	public static final long SIZEOF;
			
	public static final long SCHED_FIFO;
	public static final long SCHED_RR;
	public static final int __extensionsOffset_;
	public static final int __hostnameOffset_;
	public static final int __ipAddrStringOffset_;
	public static final int __j9time_hires_clock_nanoSecondDivideFactorOffset_;
	public static final int __j9time_hires_clock_nanoSecondMultiplyFactorOffset_;
	public static final int __j9time_hires_clock_nanoSecondOffsetOffset_;
	public static final int __numProcessorsOffset_;
	public static final int __physicalMemoryBytesOffset_;
	public static final int __processorInfoOffset_;
	public static final int __ticksPerMicroSecondOffset_;
	public static final int __vmOffset_;

	static {
		// Every blank final must be definitely assigned before the block ends, so each is set to
		// zero even though the throw follows.
		SIZEOF = 0L;
		SCHED_FIFO = 0L;
		SCHED_RR = 0L;
		__extensionsOffset_ = 0;
		__hostnameOffset_ = 0;
		__ipAddrStringOffset_ = 0;
		__j9time_hires_clock_nanoSecondDivideFactorOffset_ = 0;
		__j9time_hires_clock_nanoSecondMultiplyFactorOffset_ = 0;
		__j9time_hires_clock_nanoSecondOffsetOffset_ = 0;
		__numProcessorsOffset_ = 0;
		__physicalMemoryBytesOffset_ = 0;
		__processorInfoOffset_ = 0;
		__ticksPerMicroSecondOffset_ = 0;
		__vmOffset_ = 0;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
