package com.ibm.j9ddr.vm29.structure;

/**
 *  Stub offsets from Defines; initializing this class always fails.
 */
public final class DefinesConstants {

	public static final long SIZEOF;
	public static final boolean RUNTIME = false;

	public static final long BITVECTOR_BIT_NUMBERING_MSB;
	public static final long DUT_DIRECT_TRACE_REGISTRATION;

	static {
		SIZEOF = 0L;
		BITVECTOR_BIT_NUMBERING_MSB = 0L;
		DUT_DIRECT_TRACE_REGISTRATION = 0L;
		// always taken; written this way so the initializer compiles
		if (true) {
			// This is thrown during class initialization, so callers see
			// ExceptionInInitializerError rather than this exception directly.
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}

}
