/*
 * Declares named long values that can only fail when read: every field but RUNTIME is a blank
 * final, so any read from another class starts class initialization and runs the throwing static
 * block.
 */
package com.ibm.j9ddr.vm29.structure;

public final class UtilApiConstants {
	// Stub only: the values are not constants, so any use of them fails at class initialization
	static {
		SIZEOF = 0L;
		ERRCODE_DUPLICATE_PACKAGE_IN_LIST = 0L;
		ERRCODE_GENERAL_FAILURE = 0L;
		ERRCODE_HASHTABLE_OPERATION_FAILED = 0L;
		ERRCODE_MODULE_ALREADY_DEFINED = 0L;
		ERRCODE_MODULE_WASNT_FOUND = 0L;
		ERRCODE_PACKAGE_ALREADY_DEFINED = 0L;
		ERRCODE_PACKAGE_WASNT_FOUND = 0L;
		ERRCODE_SUCCESS = 0L;
		J9JVMTI_CLASS_PAIR_FLAG_PRUNED = 0L;
		J9JVMTI_CLASS_PAIR_FLAG_REDEFINED = 0L;
		J9JVMTI_CLASS_PAIR_FLAG_USES_EXTENSIONS = 0L;
		J9VM_JAVA9_BUILD = 0L;
		XXSETHWPREFETCH_NONE_VALUE = 0L;
		XXSETHWPREFETCH_OS_DEFAULT_VALUE = 0L;
		// The if (true) guard lets this compile, as javac rejects a static initializer that cannot
		// complete normally; the caller gets ExceptionInInitializerError, and later uses fail with
		// NoClassDefFoundError.
		if (true) throw new IllegalArgumentException("This stub class should not be on your classpath");
	}

	/**
	 * RUNTIME is a compile-time constant, so other classes inline false and reading it never
	 * initializes this class.
	 */
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
	public static final long ERRCODE_DUPLICATE_PACKAGE_IN_LIST;
	public static final long ERRCODE_GENERAL_FAILURE;
	public static final long ERRCODE_HASHTABLE_OPERATION_FAILED;
	public static final long ERRCODE_MODULE_ALREADY_DEFINED;
	public static final long ERRCODE_MODULE_WASNT_FOUND;
	public static final long ERRCODE_PACKAGE_ALREADY_DEFINED;
	public static final long ERRCODE_PACKAGE_WASNT_FOUND;
	public static final long ERRCODE_SUCCESS;
	public static final long J9JVMTI_CLASS_PAIR_FLAG_PRUNED;
	public static final long J9JVMTI_CLASS_PAIR_FLAG_REDEFINED;
	public static final long J9JVMTI_CLASS_PAIR_FLAG_USES_EXTENSIONS;
	public static final long J9VM_JAVA9_BUILD;
	public static final long XXSETHWPREFETCH_NONE_VALUE;
	public static final long XXSETHWPREFETCH_OS_DEFAULT_VALUE;
}
