/*
 * Declares a zeroed size and five zeroed int fields, and its static initializer throws after
 * assigning them, so only RUNTIME can be read.
 */
package com.ibm.j9ddr.vm29.structure;

public final class MM_VerboseHandlerOutput {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	public static final int __extensionsOffset_;
	public static final int __managerOffset_;
	public static final int __mmOmrHooksOffset_;
	public static final int __mmPrivateHooksOffset_;
	public static final int __omrVMOffset_;

	static {
		SIZEOF = 0L;
		__extensionsOffset_ = 0;
		__managerOffset_ = 0;
		__mmOmrHooksOffset_ = 0;
		__mmPrivateHooksOffset_ = 0;
		__omrVMOffset_ = 0;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			// The JVM reports this as ExceptionInInitializerError at first use and as
			// NoClassDefFoundError after that.
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
