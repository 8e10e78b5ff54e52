package com.ibm.j9ddr.vm29.structure;

public final class MM_ScavengerHotFieldStats$ScavengerHotness {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	/**
	 * Cold, Hot and SizeScavengerHotness all read zero here, but no caller can see it because
	 * initialization throws.
	 */
	public static final long Cold;
	public static final long Hot;
	public static final long SizeScavengerHotness;

	static {
		SIZEOF = 0L;
		Cold = 0L;
		Hot = 0L;
		SizeScavengerHotness = 0L;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
