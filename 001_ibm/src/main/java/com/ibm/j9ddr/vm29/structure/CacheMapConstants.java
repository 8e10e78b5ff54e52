package com.ibm.j9ddr.vm29.structure;

/**
 *  Stub offsets from CacheMap; initializing this class always fails.
 */
public final class CacheMapConstants {

	public static final long SIZEOF;
	/**
	 * A compile-time constant, so reads are inlined and never run the throwing initializer below.
	 */
	public static final boolean RUNTIME = false;

	public static final long CM_CACHE_CORRUPT;
	public static final long CM_READ_CACHE_FAILED;

	static {
		SIZEOF = 0L;
		CM_CACHE_CORRUPT = 0L;
		CM_READ_CACHE_FAILED = 0L;
		// always taken; written this way so the initializer compiles
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}

}
