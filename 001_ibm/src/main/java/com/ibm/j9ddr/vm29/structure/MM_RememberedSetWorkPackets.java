package com.ibm.j9ddr.vm29.structure;

public final class MM_RememberedSetWorkPackets {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	/**
	 * Each blank final is assigned exactly once below, and a second assignment would not compile.
	 */
	public static final int __rememberedSetStructOffset_;
	public static final int __workPacketsOffset_;

	static {
		SIZEOF = 0L;
		__rememberedSetStructOffset_ = 0;
		__workPacketsOffset_ = 0;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
