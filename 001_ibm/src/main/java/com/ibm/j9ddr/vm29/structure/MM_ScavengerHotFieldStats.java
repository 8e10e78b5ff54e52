/*
 * Declares a zeroed size and six zeroed int fields, then throws from its static initializer, so
 * only the inlined RUNTIME constant can be read.
 */
package com.ibm.j9ddr.vm29.structure;

public final class MM_ScavengerHotFieldStats {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	public static final int __connectionCountOffset_;
	public static final int __connectionHistgmOffset_;
	public static final int __hotnessOffset_;
	public static final int __interObjectDistanceOffset_;
	public static final int __objectModelOffset_;
	public static final int __objectPtrOffset_;

	static {
		// The zero assignments satisfy definite assignment for the blank finals; no caller can
		// observe them, because the initializer ends with the throw.
		SIZEOF = 0L;
		__connectionCountOffset_ = 0;
		__connectionHistgmOffset_ = 0;
		__hotnessOffset_ = 0;
		__interObjectDistanceOffset_ = 0;
		__objectModelOffset_ = 0;
		__objectPtrOffset_ = 0;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
