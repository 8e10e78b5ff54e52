package com.ibm.j9ddr.vm29.structure;

public final class MethodMetaDataConstants {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	/**
	 * These are constants, not offsets, yet still blank finals, so reading any of them triggers
	 * the failing initializer.
	 */
	public static final long INTERNAL_PTR_REG_MASK;
	public static final long J9TR_SHRINK_WRAP;
	public static final long alignStackMaps;

	static {
		SIZEOF = 0L;
		INTERNAL_PTR_REG_MASK = 0L;
		J9TR_SHRINK_WRAP = 0L;
		alignStackMaps = 0L;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
