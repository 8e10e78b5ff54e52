/*
 * Declares a zeroed size and four zeroed int fields, and its static initializer throws once they
 * are assigned, so only RUNTIME can be read.
 */
package com.ibm.j9ddr.vm29.structure;

public final class MM_ReportMemoryUsageEvent {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	public static final int _currentThreadOffset_;
	public static final int _eventidOffset_;
	public static final int _statisticsOffset_;
	public static final int _timestampOffset_;

	static {
		SIZEOF = 0L;
		_currentThreadOffset_ = 0;
		_eventidOffset_ = 0;
		_statisticsOffset_ = 0;
		_timestampOffset_ = 0;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
