/*
 * Holds a size and a set of int offsets that cannot be read: reading SIZEOF or any offset field
 * from another class triggers the static block, which throws before any value becomes visible.
 */
package com.ibm.j9ddr.vm29.structure;

public final class jvmtiSharedCacheInfo {
	// Stub only: the values are not constants, so any use of them fails at class initialization
	static {
		// Every blank final has to be definitely assigned here for the class to compile; the zeros
		// are never seen, since the block throws right after.
		SIZEOF = 0L;
		_addrModeOffset_ = 0;
		_cacheSizeOffset_ = 0;
		_cacheTypeOffset_ = 0;
		_freeBytesOffset_ = 0;
		_isCompatibleOffset_ = 0;
		_isCorruptOffset_ = 0;
		_isPersistentOffset_ = 0;
		_lastDetachOffset_ = 0;
		_modLevelOffset_ = 0;
		_nameOffset_ = 0;
		_os_semidOffset_ = 0;
		_os_shmidOffset_ = 0;
		_softMaxBytesOffset_ = 0;
		if (true) throw new IllegalArgumentException("This stub class should not be on your classpath");
	}

	public static final boolean RUNTIME = false;
	public static final long SIZEOF;
	public static final int _addrModeOffset_;
	public static final int _cacheSizeOffset_;
	public static final int _cacheTypeOffset_;
	public static final int _freeBytesOffset_;
	public static final int _isCompatibleOffset_;
	public static final int _isCorruptOffset_;
	public static final int _isPersistentOffset_;
	public static final int _lastDetachOffset_;
	public static final int _modLevelOffset_;
	public static final int _nameOffset_;
	public static final int _os_semidOffset_;
	public static final int _os_shmidOffset_;
	public static final int _softMaxBytesOffset_;
}
