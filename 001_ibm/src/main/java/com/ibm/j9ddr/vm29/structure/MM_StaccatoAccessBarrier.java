package com.ibm.j9ddr.vm29.structure;

public final class MM_StaccatoAccessBarrier {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	/**
	 * Reading this offset loads the class, which throws IllegalArgumentException wrapped in
	 * ExceptionInInitializerError.
	 */
	public static final int __doubleBarrierActiveOffset_;

	static {
		SIZEOF = 0L;
		__doubleBarrierActiveOffset_ = 0;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
