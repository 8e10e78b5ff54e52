package com.ibm.j9ddr.vm29.structure;

public final class SH_ScopeManagerImpl {
	// Stub only: the values are not constants, so any use of them fails at class initialization
	static {
		SIZEOF = 0L;
		__allCacheletsStartedOffset_ = 0;
		if (true) throw new IllegalArgumentException("This stub class should not be on your classpath");
	}
	
	/**
	 * Compile-time constant: reads are inlined, so they never run the throwing initializer.
	 */
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
	public static final int __allCacheletsStartedOffset_;
}
