package com.ibm.j9ddr.vm29.structure;

public final class MmhookConstants {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	/**
	 * These hook values are blank finals, so they cannot serve as switch labels, and any read
	 * loads this class.
	 */
	public static final long J9HOOK_MM_CLASS_UNLOADING_END;
	public static final long J9HOOK_MM_INTERRUPT_COMPILATION;

	static {
		SIZEOF = 0L;
		J9HOOK_MM_CLASS_UNLOADING_END = 0L;
		J9HOOK_MM_INTERRUPT_COMPILATION = 0L;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
