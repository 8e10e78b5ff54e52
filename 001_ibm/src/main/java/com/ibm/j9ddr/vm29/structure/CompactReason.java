/*
 * Holds compaction-reason names as long fields. The static block sets each one to 0 and then
 * throws, so the first access to any field other than RUNTIME raises ExceptionInInitializerError,
 * and later accesses raise NoClassDefFoundError.
 */
package com.ibm.j9ddr.vm29.structure;

/**
 *  Stub offsets from CompactReason; initializing this class always fails.
 */
public final class CompactReason {

	public static final long SIZEOF;
	public static final boolean RUNTIME = false;

	/**
	 * All ten reasons share the value 0, so they could not be told apart; the throw keeps any
	 * caller from seeing that.
	 */
	public static final long COMPACT_ABORTED_SCAVENGE;
	public static final long COMPACT_AGGRESSIVE;
	public static final long COMPACT_ALWAYS;
	public static final long COMPACT_AVOID_DESPERATE;
	public static final long COMPACT_CONTRACT;
	public static final long COMPACT_FORCED_GC;
	public static final long COMPACT_FRAGMENTED;
	public static final long COMPACT_LARGE;
	public static final long COMPACT_MEMORY_INSUFFICIENT;
	public static final long COMPACT_NONE;

	static {
		SIZEOF = 0L;
		COMPACT_ABORTED_SCAVENGE = 0L;
		COMPACT_AGGRESSIVE = 0L;
		COMPACT_ALWAYS = 0L;
		COMPACT_AVOID_DESPERATE = 0L;
		COMPACT_CONTRACT = 0L;
		COMPACT_FORCED_GC = 0L;
		COMPACT_FRAGMENTED = 0L;
		COMPACT_LARGE = 0L;
		COMPACT_MEMORY_INSUFFICIENT = 0L;
		COMPACT_NONE = 0L;
		// always taken; written this way so the initializer compiles
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}

}
