package com.ibm.j9ddr.vm29.structure;

public final class MM_StaccatoGC {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	/**
	 * Like every member here except RUNTIME, this value is not inlined into callers and forces
	 * class loading.
	 */
	public static final int __moreTracingRequiredOffset_;

	static {
		SIZEOF = 0L;
		__moreTracingRequiredOffset_ = 0;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
