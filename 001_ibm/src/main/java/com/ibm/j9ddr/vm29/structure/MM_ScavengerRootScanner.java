package com.ibm.j9ddr.vm29.structure;

public final class MM_ScavengerRootScanner {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	public static final int __rootClearerOffset_;
	public static final int __scavengerOffset_;

	static {
		// SIZEOF is long while the offsets are int. Keep these types, since referencing code links
		// by field type.
		SIZEOF = 0L;
		__rootClearerOffset_ = 0;
		__scavengerOffset_ = 0;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
