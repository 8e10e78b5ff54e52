/*
 * Names JVMTI extension flags, version numbers and shared-cache attributes as long fields, but the
 * class cannot be initialized. The static block assigns 0 to SIZEOF and to each of the forty-three
 * fields below it, then throws IllegalArgumentException. The first read of any field except
 * RUNTIME wraps that exception in ExceptionInInitializerError.
 */
package com.ibm.j9ddr.vm29.structure;

/**
 *  Stub offsets from Ibmjvmti; initializing this class always fails.
 */
public final class IbmjvmtiConstants {

	/**
	 * SIZEOF is a blank final, not a constant variable, so reading it runs the failing initializer
	 * rather than yielding 0.
	 */
	public static final long SIZEOF;
	/**
	 * RUNTIME is a compile-time constant, so javac copies false into each caller; checking it
	 * never initializes this class and never throws.
	 */
	public static final boolean RUNTIME = false;

	/**
	 * The DESTROYED and DESTROY_FAILED results all hold 0 here, so success and failure outcomes
	 * would be indistinguishable; the throw below means no caller ever compares them.
	 */
	public static final long COM_IBM_DESTROYED_ALL_CACHE;
	public static final long COM_IBM_DESTROYED_NONE;
	public static final long COM_IBM_DESTROY_FAILED_CURRENT_GEN_CACHEE;
	public static final long COM_IBM_DESTROY_FAILED_OLDER_GEN_CACHE;
	public static final long COM_IBM_ENABLE_SELECTIVE_METHOD_ENTRY_EXIT_NOTIFICATION;
	public static final long COM_IBM_GET_MEMORY_CATEGORIES_VERSION_1;
	public static final long COM_IBM_GET_STACK_TRACE_ENTRY_LOCAL_STORAGE;
	public static final long COM_IBM_GET_STACK_TRACE_EXTRA_FRAME_INFO;
	public static final long COM_IBM_GET_STACK_TRACE_PRUNE_UNREPORTED_METHODS;
	public static final long COM_IBM_ITERATE_SHARED_CACHES_COMPRESSED_POINTERS_MODE;
	public static final long COM_IBM_ITERATE_SHARED_CACHES_NON_COMPRESSED_POINTERS_MODE;
	public static final long COM_IBM_ITERATE_SHARED_CACHES_NO_FLAGS;
	public static final long COM_IBM_ITERATE_SHARED_CACHES_UNKNOWN_COMPRESSED_POINTERS_MODE;
	/**
	 * VERSION_1 through VERSION_4 would all equal 0, so a comparison such as VERSION_2 > VERSION_1
	 * could never hold; the initializer stops any such read.
	 */
	public static final long COM_IBM_ITERATE_SHARED_CACHES_VERSION_1;
	public static final long COM_IBM_ITERATE_SHARED_CACHES_VERSION_2;
	public static final long COM_IBM_ITERATE_SHARED_CACHES_VERSION_3;
	public static final long COM_IBM_ITERATE_SHARED_CACHES_VERSION_4;
	public static final long COM_IBM_JLM_DUMP_FORMAT_OBJECT_ID;
	public static final long COM_IBM_JLM_DUMP_FORMAT_TAGS;
	public static final long COM_IBM_JLM_START;
	public static final long COM_IBM_JLM_START_TIME_STAMP;
	public static final long COM_IBM_JLM_STOP;
	public static final long COM_IBM_JLM_STOP_TIME_STAMP;
	public static final long COM_IBM_METHOD_ENTRY_EXTENDED_COMPILED;
	public static final long COM_IBM_METHOD_ENTRY_EXTENDED_INTERPRETED;
	public static final long COM_IBM_METHOD_ENTRY_EXTENDED_IN_LINE;
	public static final long COM_IBM_METHOD_ENTRY_EXTENDED_NATIVE;
	public static final long COM_IBM_METHOD_ENTRY_EXTENDED_PARTIAL_IN_LINE;
	/**
	 * ADDRMODE_32 and ADDRMODE_64 share the value 0, as do the MODLEVEL fields from JAVA5 to JAVA9
	 * and the persistence fields, so none of these could separate one case from another.
	 */
	public static final long COM_IBM_SHARED_CACHE_ADDRMODE_32;
	public static final long COM_IBM_SHARED_CACHE_ADDRMODE_64;
	public static final long COM_IBM_SHARED_CACHE_MODLEVEL_JAVA5;
	public static final long COM_IBM_SHARED_CACHE_MODLEVEL_JAVA6;
	public static final long COM_IBM_SHARED_CACHE_MODLEVEL_JAVA7;
	public static final long COM_IBM_SHARED_CACHE_MODLEVEL_JAVA8;
	public static final long COM_IBM_SHARED_CACHE_MODLEVEL_JAVA9;
	public static final long COM_IBM_SHARED_CACHE_NONPERSISTENT;
	public static final long COM_IBM_SHARED_CACHE_PERSISTENCE_DEFAULT;
	public static final long COM_IBM_SHARED_CACHE_PERSISTENT;
	public static final long COM_IBM_SHARED_CACHE_SNAPSHOT;
	public static final long COM_IBM_STACK_FRAME_EXTENDED_JITTED;
	public static final long COM_IBM_STACK_FRAME_EXTENDED_NOT_JITTED;
	/**
	 * The two JVMTI monitor kinds end the list; like every field above, they are blank finals
	 * whose only assignment is the zero in the static block.
	 */
	public static final long JVMTI_MONITOR_JAVA;
	public static final long JVMTI_MONITOR_RAW;

	static {
		// Every assignment comes before the throw, so each field is set exactly once before
		// initialization is abandoned; no caller sees the results.
		SIZEOF = 0L;
		COM_IBM_DESTROYED_ALL_CACHE = 0L;
		COM_IBM_DESTROYED_NONE = 0L;
		COM_IBM_DESTROY_FAILED_CURRENT_GEN_CACHEE = 0L;
		COM_IBM_DESTROY_FAILED_OLDER_GEN_CACHE = 0L;
		COM_IBM_ENABLE_SELECTIVE_METHOD_ENTRY_EXIT_NOTIFICATION = 0L;
		COM_IBM_GET_MEMORY_CATEGORIES_VERSION_1 = 0L;
		COM_IBM_GET_STACK_TRACE_ENTRY_LOCAL_STORAGE = 0L;
		COM_IBM_GET_STACK_TRACE_EXTRA_FRAME_INFO = 0L;
		COM_IBM_GET_STACK_TRACE_PRUNE_UNREPORTED_METHODS = 0L;
		COM_IBM_ITERATE_SHARED_CACHES_COMPRESSED_POINTERS_MODE = 0L;
		COM_IBM_ITERATE_SHARED_CACHES_NON_COMPRESSED_POINTERS_MODE = 0L;
		COM_IBM_ITERATE_SHARED_CACHES_NO_FLAGS = 0L;
		COM_IBM_ITERATE_SHARED_CACHES_UNKNOWN_COMPRESSED_POINTERS_MODE = 0L;
		COM_IBM_ITERATE_SHARED_CACHES_VERSION_1 = 0L;
		COM_IBM_ITERATE_SHARED_CACHES_VERSION_2 = 0L;
		COM_IBM_ITERATE_SHARED_CACHES_VERSION_3 = 0L;
		COM_IBM_ITERATE_SHARED_CACHES_VERSION_4 = 0L;
		COM_IBM_JLM_DUMP_FORMAT_OBJECT_ID = 0L;
		COM_IBM_JLM_DUMP_FORMAT_TAGS = 0L;
		COM_IBM_JLM_START = 0L;
		COM_IBM_JLM_START_TIME_STAMP = 0L;
		COM_IBM_JLM_STOP = 0L;
		COM_IBM_JLM_STOP_TIME_STAMP = 0L;
		COM_IBM_METHOD_ENTRY_EXTENDED_COMPILED = 0L;
		COM_IBM_METHOD_ENTRY_EXTENDED_INTERPRETED = 0L;
		COM_IBM_METHOD_ENTRY_EXTENDED_IN_LINE = 0L;
		COM_IBM_METHOD_ENTRY_EXTENDED_NATIVE = 0L;
		COM_IBM_METHOD_ENTRY_EXTENDED_PARTIAL_IN_LINE = 0L;
		COM_IBM_SHARED_CACHE_ADDRMODE_32 = 0L;
		COM_IBM_SHARED_CACHE_ADDRMODE_64 = 0L;
		COM_IBM_SHARED_CACHE_MODLEVEL_JAVA5 = 0L;
		COM_IBM_SHARED_CACHE_MODLEVEL_JAVA6 = 0L;
		COM_IBM_SHARED_CACHE_MODLEVEL_JAVA7 = 0L;
		COM_IBM_SHARED_CACHE_MODLEVEL_JAVA8 = 0L;
		COM_IBM_SHARED_CACHE_MODLEVEL_JAVA9 = 0L;
		COM_IBM_SHARED_CACHE_NONPERSISTENT = 0L;
		COM_IBM_SHARED_CACHE_PERSISTENCE_DEFAULT = 0L;
		COM_IBM_SHARED_CACHE_PERSISTENT = 0L;
		COM_IBM_SHARED_CACHE_SNAPSHOT = 0L;
		COM_IBM_STACK_FRAME_EXTENDED_JITTED = 0L;
		COM_IBM_STACK_FRAME_EXTENDED_NOT_JITTED = 0L;
		JVMTI_MONITOR_JAVA = 0L;
		JVMTI_MONITOR_RAW = 0L;
		// always taken; written this way so the initializer compiles
		if (true) {
			// This is thrown on the first initialization attempt only. The JVM records the failure
			// and does not rerun this block, so later accesses fail with NoClassDefFoundError
			// instead.
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}

}
