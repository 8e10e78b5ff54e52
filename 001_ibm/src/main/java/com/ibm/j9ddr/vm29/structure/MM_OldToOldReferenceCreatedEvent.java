package com.ibm.j9ddr.vm29.structure;

public final class MM_OldToOldReferenceCreatedEvent {
	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
			
	public static final int _currentThreadOffset_;
	public static final int _objectPtrOffset_;

	static {
		// These zeros never reach a caller, since initialization never completes.
		SIZEOF = 0L;
		_currentThreadOffset_ = 0;
		_objectPtrOffset_ = 0;
		// Stub class: always fails on load; if (true) keeps the initializer compilable
		if (true) {
			throw new IllegalArgumentException("This stub class should not be on your classpath");
		}
	}
}
