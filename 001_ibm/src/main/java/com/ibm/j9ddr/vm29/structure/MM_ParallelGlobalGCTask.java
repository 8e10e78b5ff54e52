package com.ibm.j9ddr.vm29.structure;

public final class MM_ParallelGlobalGCTask {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	public static final int __collectorOffset_;

	static {
		SIZEOF = 0L;
		__collectorOffset_ = 0;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			// After the first failed load, later uses of this class throw NoClassDefFoundError
			// instead.
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
