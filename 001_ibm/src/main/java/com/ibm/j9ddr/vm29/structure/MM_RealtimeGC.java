/*
 * Declares a zeroed size, one zeroed long value and twenty-three zeroed int fields, then throws
 * from its static initializer. Only RUNTIME can be read without error, because the compiler copies
 * its value into callers. Touching any other field initializes the class and fails, so none of the
 * zeros is ever observed.
 */
package com.ibm.j9ddr.vm29.structure;

public final class MM_RealtimeGC {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	/**
	 * ITEM_IS_ARRAYLET is not a constant variable, so a caller never sees this zero; its first
	 * access initializes the class and throws instead.
	 */
	public static final long ITEM_IS_ARRAYLET;
	public static final int __allowGrowthOffset_;
	public static final int __avgPercentFreeHeapAfterCollectOffset_;
	public static final int __currentGCThreadPriorityOffset_;
	public static final int __cycleStateOffset_;
	public static final int __dynamicClassUnloadingEnabledOffset_;
	public static final int __extensionsOffset_;
	public static final int __finalizationRequiredOffset_;
	public static final int __fixHeapForWalkOffset_;
	public static final int __gcPhaseOffset_;
	public static final int __javaVMOffset_;
	public static final int __markingSchemeOffset_;
	public static final int __memoryPoolOffset_;
	public static final int __memorySubSpaceOffset_;
	public static final int __osInterfaceOffset_;
	public static final int __previousCycleBelowTriggerOffset_;
	public static final int __schedOffset_;
	public static final int __stopTracingOffset_;
	public static final int __sweepSchemeOffset_;
	public static final int __sweepingArrayletsOffset_;
	public static final int __unmarkedImpliesClassesOffset_;
	public static final int __unmarkedImpliesClearedOffset_;
	public static final int __unmarkedImpliesStringsClearedOffset_;
	public static final int __workPacketsOffset_;

	static {
		// The compiler rejects the class unless each blank final is assigned on every path through
		// this block, hence the full list of zero assignments before the throw.
		SIZEOF = 0L;
		ITEM_IS_ARRAYLET = 0L;
		__allowGrowthOffset_ = 0;
		__avgPercentFreeHeapAfterCollectOffset_ = 0;
		__currentGCThreadPriorityOffset_ = 0;
		__cycleStateOffset_ = 0;
		__dynamicClassUnloadingEnabledOffset_ = 0;
		__extensionsOffset_ = 0;
		__finalizationRequiredOffset_ = 0;
		__fixHeapForWalkOffset_ = 0;
		__gcPhaseOffset_ = 0;
		__javaVMOffset_ = 0;
		__markingSchemeOffset_ = 0;
		__memoryPoolOffset_ = 0;
		__memorySubSpaceOffset_ = 0;
		__osInterfaceOffset_ = 0;
		__previousCycleBelowTriggerOffset_ = 0;
		__schedOffset_ = 0;
		__stopTracingOffset_ = 0;
		__sweepSchemeOffset_ = 0;
		__sweepingArrayletsOffset_ = 0;
		__unmarkedImpliesClassesOffset_ = 0;
		__unmarkedImpliesClearedOffset_ = 0;
		__unmarkedImpliesStringsClearedOffset_ = 0;
		__workPacketsOffset_ = 0;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			// The throw comes only after the assignments, so the definite-assignment rule still
			// holds. The JVM wraps this in ExceptionInInitializerError on the first attempt and
			// marks the class erroneous, so every later use throws NoClassDefFoundError.
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
