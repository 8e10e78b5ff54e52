package com.ibm.j9ddr.vm29.structure;

public final class SH_ROMClassManagerImpl$RcLinkedListImpl {
	// Stub only: the values are not constants, so any use of them fails at class initialization
	static {
		SIZEOF = 0L;
		__isOrphanOffset_ = 0;
		// A bare throw cannot end an initializer; if (true) keeps it compiling.
		if (true) throw new IllegalArgumentException("This stub class should not be on your classpath");
	}
	
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
	public static final int __isOrphanOffset_;
}
