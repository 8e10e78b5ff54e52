package com.ibm.j9ddr.vm29.structure;

public final class MM_VerboseEventReportMemoryUsage {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	public static final int __statisticsOffset_;

	static {
		// This zero size is never seen by any caller, since initialization never finishes.
		SIZEOF = 0L;
		__statisticsOffset_ = 0;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
