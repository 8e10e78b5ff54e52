/*
 * Declares a zeroed size and nine zeroed int fields, then throws from its static initializer, so
 * the class can never finish initializing.
 */
package com.ibm.j9ddr.vm29.structure;

public final class MM_NUMAManager {
	/**
	 * RUNTIME is a constant variable, so callers get false inlined and reading it never
	 * initializes the class or reaches the throw.
	 */
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	public static final int __activeNodeCountOffset_;
	public static final int __activeNodesOffset_;
	public static final int __affinityLeaderCountOffset_;
	public static final int __affinityLeadersOffset_;
	public static final int __freeProcessorPoolNodeCountOffset_;
	public static final int __freeProcessorPoolNodesOffset_;
	public static final int __maximumNodeNumberOffset_;
	public static final int __physicalNumaEnabledOffset_;
	public static final int __simulatedNodeCountOffset_;

	static {
		SIZEOF = 0L;
		__activeNodeCountOffset_ = 0;
		__activeNodesOffset_ = 0;
		__affinityLeaderCountOffset_ = 0;
		__affinityLeadersOffset_ = 0;
		__freeProcessorPoolNodeCountOffset_ = 0;
		__freeProcessorPoolNodesOffset_ = 0;
		__maximumNodeNumberOffset_ = 0;
		__physicalNumaEnabledOffset_ = 0;
		__simulatedNodeCountOffset_ = 0;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			// The first initialization attempt reports this as ExceptionInInitializerError, and
			// later uses of the class get NoClassDefFoundError.
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
