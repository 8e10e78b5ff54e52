/*
 * Declares ClassIterator state and offset names as fields, but the class can never be initialized:
 * the static block writes zero to each field and then throws IllegalArgumentException. Only
 * RUNTIME can be read, because it is a compile-time constant that javac copies into callers;
 * touching any other field fails.
 */
package com.ibm.j9ddr.vm29.structure;

/**
 *  Stub offsets from ClassIterator; initializing this class always fails.
 */
public final class ClassIteratorConstants {

	/**
	 * SIZEOF is not a constant variable, so reading it runs the failing initializer instead of
	 * yielding 0.
	 */
	public static final long SIZEOF;
	public static final boolean RUNTIME = false;

	public static final long classiterator_state_callsites;
	public static final long classiterator_state_constant_pool;
	public static final long classiterator_state_end;
	public static final long classiterator_state_methodtypes;
	public static final long classiterator_state_slots;
	public static final long classiterator_state_start;
	public static final long classiterator_state_statics;
	public static final long classiterator_state_varhandlemethodtypes;

	static {
		// These zeros are written but never seen, because the throw below stops initialization
		// before any caller can read a field.
		SIZEOF = 0L;
		classiterator_state_callsites = 0L;
		classiterator_state_constant_pool = 0L;
		classiterator_state_end = 0L;
		classiterator_state_methodtypes = 0L;
		classiterator_state_slots = 0L;
		classiterator_state_start = 0L;
		classiterator_state_statics = 0L;
		classiterator_state_varhandlemethodtypes = 0L;
		// always taken; written this way so the initializer compiles
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}

}
