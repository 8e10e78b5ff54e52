/*
 * Declares a zeroed size and four zeroed long values, then throws from the static initializer.
 */
package com.ibm.j9ddr.vm29.structure;

public final class MM_ScavengerHotFieldStats$ScavengerObjectConnectorType {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	public static final long DiffSubSpace;
	public static final long NewSubSpace;
	public static final long SizeScavengerObjectConnectorType;
	public static final long TenSubSpace;

	static {
		SIZEOF = 0L;
		DiffSubSpace = 0L;
		NewSubSpace = 0L;
		// A caller never sees this zero, because the throw below stops initialization before any
		// field read can complete.
		SizeScavengerObjectConnectorType = 0L;
		TenSubSpace = 0L;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
