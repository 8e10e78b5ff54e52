package com.ibm.j9ddr.vm29.pointer.generated;

import com.ibm.j9ddr.CorruptDataException;
import com.ibm.j9ddr.GeneratedFieldAccessor;
import com.ibm.j9ddr.GeneratedPointerClass;
import com.ibm.j9ddr.NullPointerDereference;
import com.ibm.j9ddr.vm29.pointer.AbstractPointer;
import com.ibm.j9ddr.vm29.pointer.BoolPointer;
import com.ibm.j9ddr.vm29.pointer.PointerPointer;
import com.ibm.j9ddr.vm29.structure.MM_CollectorLanguageInterfaceImpl;
import com.ibm.j9ddr.vm29.types.Scalar;
import com.ibm.j9ddr.vm29.types.UDATA;

/**
 * Pointer class for MM_CollectorLanguageInterfaceImpl
 */
@GeneratedPointerClass(structureClass = MM_CollectorLanguageInterfaceImpl.class)
public class MM_CollectorLanguageInterfaceImplPointer extends MM_CollectorLanguageInterfacePointer {

	/**
	 * Shared instance for address zero. Every cast of zero returns this same object, so a cast
	 * result can be compared against it by identity.
	 */
	public static final MM_CollectorLanguageInterfaceImplPointer NULL = new MM_CollectorLanguageInterfaceImplPointer(0);

	/**
	 * @param address The address of the data structure
	 */
	protected MM_CollectorLanguageInterfaceImplPointer(long address) {
		super(address);
	}

	private static final boolean CACHE_FIELDS = false;
	private static final boolean CACHE_CLASS = false;

	/**
	 * Factory method to create a new MM_CollectorLanguageInterfaceImpl pointer from an existing one.
	 * DO NOT use this method to cast pointers, as it performs no type checking and may result in
	 * unrecoverable errors or corrupt data!
	 * @param pointer The existing pointer
	 * @return new pointer
	 */
	public static MM_CollectorLanguageInterfaceImplPointer cast(AbstractPointer pointer) {
		return cast(pointer.getAddress());
	}

	/**
	 * Factory method to create a new MM_CollectorLanguageInterfaceImpl pointer from an existing one.
	 * DO NOT use this method to cast pointers, as it performs no type checking and may result in
	 * unrecoverable errors or corrupt data!
	 * @param address The address to use as the start of the structure.
	 * @return new pointer
	 */
	public  static MM_CollectorLanguageInterfaceImplPointer cast(UDATA address) {
		return cast(address.longValue());
	}

	/**
	 * Factory method to create a new MM_CollectorLanguageInterfaceImpl pointer from an existing one.
	 * DO NOT use this method to cast pointers, as it performs no type checking and may result in
	 * unrecoverable errors or corrupt data!
	 * @param address The address to use as the start of the structure.
	 * @return new pointer
	 * 
	 */
	public  static MM_CollectorLanguageInterfaceImplPointer cast(long address) {
		// Zero maps to the shared NULL instead of a new object. This also covers arithmetic below
		// whose result is exactly zero.
		if(address == 0) {
			return NULL;
		 } else {
			return new MM_CollectorLanguageInterfaceImplPointer(address);
		 }
	}
	@Override
	public MM_CollectorLanguageInterfaceImplPointer add(long idx) {
		// Steps by whole structures, not bytes. With a SIZEOF of 48, idx 2 moves 0x1000 to 0x1060.
		// Uses this type's SIZEOF, which differs from the base type's, so stepping over base-type
		// elements needs the base pointer class. Long multiplication wraps silently on overflow.
		return cast(address + (idx * MM_CollectorLanguageInterfaceImpl.SIZEOF));
	 }

	/**
	 * Convenience operator to add numbers to a pointer. Equivalent to {@link #add(long)}
	 * This method overrides the method in the superclass to ensure that the returned
	 * pointer is of the correct type.
	 * @param idx The number to add to this pointer
	 */
	@Override
	public MM_CollectorLanguageInterfaceImplPointer add(Scalar idx) {
		return add(idx.longValue());
	}

	/**
	 * Add a value to this pointer, interpreted as returning the address of the
	 * sum of this pointer plus <code>offset</code> bytes
	 * This method overrides the method in the superclass to ensure that the returned
	 * pointer is of the correct type.
	 * @param offset The number of bytes to offset the new pointer.
	 */
	@Override
	public MM_CollectorLanguageInterfaceImplPointer addOffset(long offset) {
		// Offset is in bytes and is not scaled by SIZEOF, unlike add. A result of zero yields
		// NULL.
		return cast(address + offset);
	}

	/**
	 * Add a value to this pointer, interpreted as returning the address of the
	 * sum of this pointer plus <code>offset</code> bytes
	 * This method overrides the method in the superclass to ensure that the returned
	 * pointer is of the correct type.
	 * @param offset The number of bytes to offset the new pointer.
	 */
	@Override
	public MM_CollectorLanguageInterfaceImplPointer addOffset(Scalar offset) {
		return addOffset(offset.longValue());
	}

	/**
	 * Returns a pointer to this element
	 * @param idx The number to subtract from this pointer
	 * @return A pointer to this element
	 */
	@Override
	public MM_CollectorLanguageInterfaceImplPointer sub(long idx) {
		// Same scaling as add in the other direction. With a SIZEOF of 48, idx 1 takes 0x1060 back
		// to 0x1030.
		return cast(address - (idx * MM_CollectorLanguageInterfaceImpl.SIZEOF));
	}

	/**
	 * Convenience operator to subtract numbers from a pointer. Equivalent to {@link #sub(long)}
	 * This method overrides the method in the superclass to ensure that the returned
	 * pointer is of the correct type.
	 * @param idx The number to subtract from this pointer
	 * @return A pointer to this element
	 */
	@Override
	public MM_CollectorLanguageInterfaceImplPointer sub(Scalar idx) {
		return sub(idx.longValue());
	}

	/**
	 * Subtract a value from this pointer, interpreted as returning the address of the
	 * difference of this pointer minus <code>offset</code> bytes
	 * This method overrides the method in the superclass to ensure that the returned
	 * pointer is of the correct type.
	 * @param offset The number of bytes to offset the new pointer.
	 */
	@Override
	public MM_CollectorLanguageInterfaceImplPointer subOffset(long offset) {
		// Byte offset, unscaled, as in addOffset.
		return cast(address - offset);
	}

	/**
	 * Subtract a value from this pointer, interpreted as returning the address of the
	 * difference of this pointer minus <code>offset</code> bytes
	 * This method overrides the method in the superclass to ensure that the returned
	 * pointer is of the correct type.
	 * @param offset The number of bytes to offset the new pointer.
	 */
	@Override
	public MM_CollectorLanguageInterfaceImplPointer subOffset(Scalar offset) {
		return subOffset(offset.longValue());
	}

	/** 
	 * Untag this pointer by clearing the bits of the supplied bitmask.  The untagged pointer is returned -
	 * the original pointer is left unchanged.
	 * 
	 * @param tagBits bitmask of the bits to clear
	 * @return the untagged pointer
	 */
	@Override
	public MM_CollectorLanguageInterfaceImplPointer untag(long tagBits) {
		// Clears only the masked bits and returns a new pointer. For example, 0x1007 with tagBits
		// 0x7 gives 0x1000. If every set bit was masked, the result is NULL.
		return cast(address & ~(tagBits));
	}

	/** 
	 * Untag this pointer by clearing the low bits below the native pointer size.  This untagged pointer is returned - 
	 * the original pointer is left unchanged.
	 * @return untagged pointer
	 */
	@Override
	public MM_CollectorLanguageInterfaceImplPointer untag() {
		// The mask is one less than the target pointer size: 7 on an 8-byte target and 3 on a
		// 4-byte one. It clears only the bits below pointer alignment.
		return untag(UDATA.SIZEOF - 1);
	}

	/** 
	 * Returns the sizeof() a MM_CollectorLanguageInterfaceImpl in bytes.
	 * @returns MM_CollectorLanguageInterfaceImpl::SIZEOF
	 */
	@Override
	protected long sizeOfBaseType() {
		// Overridden so the reported size is this structure's and not the base structure's.
		return MM_CollectorLanguageInterfaceImpl.SIZEOF;
	}

	/**
	 * Load _concurrentGC_scanClassesMode from class MM_CollectorLanguageInterfaceImpl
	 * @return MM_ScanClassesModePointer
	 * @throws CorruptDataException
	 */
	@GeneratedFieldAccessor(offsetFieldName="__concurrentGC_scanClassesModeOffset_", declaredType="class MM_ScanClassesMode")
	public MM_ScanClassesModePointer _concurrentGC_scanClassesMode() throws CorruptDataException {
		// The field is an embedded structure, not a pointer, so nothing is read from the target.
		// The check has to be explicit because adding the offset to zero would otherwise yield a
		// plausible non-zero address.
		if (this.address == 0L) {
			throw new NullPointerDereference();
		}
		// Returns the field's own address inside this structure.
		return MM_ScanClassesModePointer.cast(this.address + MM_CollectorLanguageInterfaceImpl.__concurrentGC_scanClassesModeOffset_);
	}

	/**
	 * Load _concurrentGC_scanClassesMode effective address from class MM_CollectorLanguageInterfaceImpl
	 * @return PointerPointer
	 * @throws CorruptDataException
	 */
	public PointerPointer _concurrentGC_scanClassesModeEA() throws CorruptDataException {
		// Effective-address accessors only compute an address and read no memory. Each one
		// therefore guards against a zero base itself.
		if (this.address == 0L) {
			throw new NullPointerDereference();
		}
		return PointerPointer.cast(this.address + MM_CollectorLanguageInterfaceImpl.__concurrentGC_scanClassesModeOffset_);
	}

	/**
	 * Load _extensions from class MM_CollectorLanguageInterfaceImpl
	 * @return MM_GCExtensionsPointer
	 * @throws CorruptDataException
	 */
	@GeneratedFieldAccessor(offsetFieldName="__extensionsOffset_", declaredType="class MM_GCExtensions*")
	public MM_GCExtensionsPointer _extensions() throws CorruptDataException {
		// The field holds a pointer, so its value is read from target memory at this offset. The
		// value is cast without any check, so a zero or stale address stored there passes straight
		// to the caller.
		long addr = getPointerAtOffset(MM_CollectorLanguageInterfaceImpl.__extensionsOffset_);
		return MM_GCExtensionsPointer.cast(addr);
	}

	/**
	 * Load _extensions effective address from class MM_CollectorLanguageInterfaceImpl
	 * @return PointerPointer
	 * @throws CorruptDataException
	 */
	public PointerPointer _extensionsEA() throws CorruptDataException {
		if (this.address == 0L) {
			throw new NullPointerDereference();
		}
		// Address of the pointer slot itself, not of the structure it points to.
		return PointerPointer.cast(this.address + MM_CollectorLanguageInterfaceImpl.__extensionsOffset_);
	}

	/**
	 * Load _javaVM from class MM_CollectorLanguageInterfaceImpl
	 * @return J9JavaVMPointer
	 * @throws CorruptDataException
	 */
	@GeneratedFieldAccessor(offsetFieldName="__javaVMOffset_", declaredType="struct J9JavaVM*")
	public J9JavaVMPointer _javaVM() throws CorruptDataException {
		// Read and cast exactly like _extensions. Only the stored address is fetched, not the
		// J9JavaVM it refers to.
		long addr = getPointerAtOffset(MM_CollectorLanguageInterfaceImpl.__javaVMOffset_);
		return J9JavaVMPointer.cast(addr);
	}

	/**
	 * Load _javaVM effective address from class MM_CollectorLanguageInterfaceImpl
	 * @return PointerPointer
	 * @throws CorruptDataException
	 */
	public PointerPointer _javaVMEA() throws CorruptDataException {
		if (this.address == 0L) {
			throw new NullPointerDereference();
		}
		return PointerPointer.cast(this.address + MM_CollectorLanguageInterfaceImpl.__javaVMOffset_);
	}

	/**
	 * Load _omrVM from class MM_CollectorLanguageInterfaceImpl
	 * @return OMR_VMPointer
	 * @throws CorruptDataException
	 */
	@GeneratedFieldAccessor(offsetFieldName="__omrVMOffset_", declaredType="struct OMR_VM*")
	public OMR_VMPointer _omrVM() throws CorruptDataException {
		long addr = getPointerAtOffset(MM_CollectorLanguageInterfaceImpl.__omrVMOffset_);
		return OMR_VMPointer.cast(addr);
	}

	/**
	 * Load _omrVM effective address from class MM_CollectorLanguageInterfaceImpl
	 * @return PointerPointer
	 * @throws CorruptDataException
	 */
	public PointerPointer _omrVMEA() throws CorruptDataException {
		if (this.address == 0L) {
			throw new NullPointerDereference();
		}
		return PointerPointer.cast(this.address + MM_CollectorLanguageInterfaceImpl.__omrVMOffset_);
	}

	/**
	 * Load _scavenger_finalizationRequired from class MM_CollectorLanguageInterfaceImpl
	 * @return boolean
	 * @throws CorruptDataException
	 */
	@GeneratedFieldAccessor(offsetFieldName="__scavenger_finalizationRequiredOffset_", declaredType="bool")
	public boolean _scavenger_finalizationRequired() throws CorruptDataException {
		// Reads the flag from target memory at this offset. The result reflects the target state
		// at the moment of the read.
		return getBoolAtOffset(MM_CollectorLanguageInterfaceImpl.__scavenger_finalizationRequiredOffset_);
	}

	/**
	 * Load _scavenger_finalizationRequired effective address from class MM_CollectorLanguageInterfaceImpl
	 * @return BoolPointer
	 * @throws CorruptDataException
	 */
	public BoolPointer _scavenger_finalizationRequiredEA() throws CorruptDataException {
		if (this.address == 0L) {
			throw new NullPointerDereference();
		}
		// BoolPointer to the flag's slot, for callers that need its address rather than its value.
		return BoolPointer.cast(this.address + MM_CollectorLanguageInterfaceImpl.__scavenger_finalizationRequiredOffset_);
	}

	/**
	 * Load _scavenger_shouldScavengeFinalizableObjects from class MM_CollectorLanguageInterfaceImpl
	 * @return boolean
	 * @throws CorruptDataException
	 */
	@GeneratedFieldAccessor(offsetFieldName="__scavenger_shouldScavengeFinalizableObjectsOffset_", declaredType="volatile bool")
	public boolean _scavenger_shouldScavengeFinalizableObjects() throws CorruptDataException {
		// The native declaration is volatile, but here the read is a single fetch from target
		// memory. Two calls may therefore return different values on a live target.
		return getBoolAtOffset(MM_CollectorLanguageInterfaceImpl.__scavenger_shouldScavengeFinalizableObjectsOffset_);
	}

	/**
	 * Load _scavenger_shouldScavengeFinalizableObjects effective address from class MM_CollectorLanguageInterfaceImpl
	 * @return BoolPointer
	 * @throws CorruptDataException
	 */
	public BoolPointer _scavenger_shouldScavengeFinalizableObjectsEA() throws CorruptDataException {
		if (this.address == 0L) {
			throw new NullPointerDereference();
		}
		return BoolPointer.cast(this.address + MM_CollectorLanguageInterfaceImpl.__scavenger_shouldScavengeFinalizableObjectsOffset_);
	}

	/**
	 * Load _scavenger_shouldScavengePhantomReferenceObjects from class MM_CollectorLanguageInterfaceImpl
	 * @return boolean
	 * @throws CorruptDataException
	 */
	@GeneratedFieldAccessor(offsetFieldName="__scavenger_shouldScavengePhantomReferenceObjectsOffset_", declaredType="volatile bool")
	public boolean _scavenger_shouldScavengePhantomReferenceObjects() throws CorruptDataException {
		return getBoolAtOffset(MM_CollectorLanguageInterfaceImpl.__scavenger_shouldScavengePhantomReferenceObjectsOffset_);
	}

	/**
	 * Load _scavenger_shouldScavengePhantomReferenceObjects effective address from class MM_CollectorLanguageInterfaceImpl
	 * @return BoolPointer
	 * @throws CorruptDataException
	 */
	public BoolPointer _scavenger_shouldScavengePhantomReferenceObjectsEA() throws CorruptDataException {
		if (this.address == 0L) {
			throw new NullPointerDereference();
		}
		return BoolPointer.cast(this.address + MM_CollectorLanguageInterfaceImpl.__scavenger_shouldScavengePhantomReferenceObjectsOffset_);
	}

	/**
	 * Load _scavenger_shouldScavengeSoftReferenceObjects from class MM_CollectorLanguageInterfaceImpl
	 * @return boolean
	 * @throws CorruptDataException
	 */
	@GeneratedFieldAccessor(offsetFieldName="__scavenger_shouldScavengeSoftReferenceObjectsOffset_", declaredType="volatile bool")
	public boolean _scavenger_shouldScavengeSoftReferenceObjects() throws CorruptDataException {
		return getBoolAtOffset(MM_CollectorLanguageInterfaceImpl.__scavenger_shouldScavengeSoftReferenceObjectsOffset_);
	}

	/**
	 * Load _scavenger_shouldScavengeSoftReferenceObjects effective address from class MM_CollectorLanguageInterfaceImpl
	 * @return BoolPointer
	 * @throws CorruptDataException
	 */
	public BoolPointer _scavenger_shouldScavengeSoftReferenceObjectsEA() throws CorruptDataException {
		if (this.address == 0L) {
			throw new NullPointerDereference();
		}
		return BoolPointer.cast(this.address + MM_CollectorLanguageInterfaceImpl.__scavenger_shouldScavengeSoftReferenceObjectsOffset_);
	}

	/**
	 * Load _scavenger_shouldScavengeUnfinalizedObjects from class MM_CollectorLanguageInterfaceImpl
	 * @return boolean
	 * @throws CorruptDataException
	 */
	@GeneratedFieldAccessor(offsetFieldName="__scavenger_shouldScavengeUnfinalizedObjectsOffset_", declaredType="volatile bool")
	public boolean _scavenger_shouldScavengeUnfinalizedObjects() throws CorruptDataException {
		return getBoolAtOffset(MM_CollectorLanguageInterfaceImpl.__scavenger_shouldScavengeUnfinalizedObjectsOffset_);
	}

	/**
	 * Load _scavenger_shouldScavengeUnfinalizedObjects effective address from class MM_CollectorLanguageInterfaceImpl
	 * @return BoolPointer
	 * @throws CorruptDataException
	 */
	public BoolPointer _scavenger_shouldScavengeUnfinalizedObjectsEA() throws CorruptDataException {
		if (this.address == 0L) {
			throw new NullPointerDereference();
		}
		return BoolPointer.cast(this.address + MM_CollectorLanguageInterfaceImpl.__scavenger_shouldScavengeUnfinalizedObjectsOffset_);
	}

	/**
	 * Load _scavenger_shouldScavengeWeakReferenceObjects from class MM_CollectorLanguageInterfaceImpl
	 * @return boolean
	 * @throws CorruptDataException
	 */
	@GeneratedFieldAccessor(offsetFieldName="__scavenger_shouldScavengeWeakReferenceObjectsOffset_", declaredType="volatile bool")
	public boolean _scavenger_shouldScavengeWeakReferenceObjects() throws CorruptDataException {
		return getBoolAtOffset(MM_CollectorLanguageInterfaceImpl.__scavenger_shouldScavengeWeakReferenceObjectsOffset_);
	}

	/**
	 * Load _scavenger_shouldScavengeWeakReferenceObjects effective address from class MM_CollectorLanguageInterfaceImpl
	 * @return BoolPointer
	 * @throws CorruptDataException
	 */
	public BoolPointer _scavenger_shouldScavengeWeakReferenceObjectsEA() throws CorruptDataException {
		if (this.address == 0L) {
			throw new NullPointerDereference();
		}
		return BoolPointer.cast(this.address + MM_CollectorLanguageInterfaceImpl.__scavenger_shouldScavengeWeakReferenceObjectsOffset_);
	}

}
