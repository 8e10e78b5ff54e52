package com.ibm.j9ddr.vm29.pointer.generated;

import com.ibm.j9ddr.CorruptDataException;
import com.ibm.j9ddr.GeneratedFieldAccessor;
import com.ibm.j9ddr.GeneratedPointerClass;
import com.ibm.j9ddr.NullPointerDereference;
import com.ibm.j9ddr.vm29.pointer.AbstractPointer;
import com.ibm.j9ddr.vm29.pointer.PointerPointer;
import com.ibm.j9ddr.vm29.structure.MM_CollectorLanguageInterface;
import com.ibm.j9ddr.vm29.types.Scalar;
import com.ibm.j9ddr.vm29.types.UDATA;

/**
 * Pointer class for MM_CollectorLanguageInterface
 */
@GeneratedPointerClass(structureClass = MM_CollectorLanguageInterface.class)
public class MM_CollectorLanguageInterfacePointer extends MM_BaseVirtualPointer {

	/**
	 * Shared instance for address zero. Every cast of zero returns this same object.
	 */
	public static final MM_CollectorLanguageInterfacePointer NULL = new MM_CollectorLanguageInterfacePointer(0);

	/**
	 * @param address The address of the data structure
	 */
	protected MM_CollectorLanguageInterfacePointer(long address) {
		super(address);
	}

	private static final boolean CACHE_FIELDS = false;
	private static final boolean CACHE_CLASS = false;

	/**
	 * Factory method to create a new MM_CollectorLanguageInterface pointer from an existing one.
	 * DO NOT use this method to cast pointers, as it performs no type checking and may result in
	 * unrecoverable errors or corrupt data!
	 * @param pointer The existing pointer
	 * @return new pointer
	 */
	public static MM_CollectorLanguageInterfacePointer cast(AbstractPointer pointer) {
		return cast(pointer.getAddress());
	}

	/**
	 * Factory method to create a new MM_CollectorLanguageInterface pointer from an existing one.
	 * DO NOT use this method to cast pointers, as it performs no type checking and may result in
	 * unrecoverable errors or corrupt data!
	 * @param address The address to use as the start of the structure.
	 * @return new pointer
	 */
	public  static MM_CollectorLanguageInterfacePointer cast(UDATA address) {
		return cast(address.longValue());
	}

	/**
	 * Factory method to create a new MM_CollectorLanguageInterface pointer from an existing one.
	 * DO NOT use this method to cast pointers, as it performs no type checking and may result in
	 * unrecoverable errors or corrupt data!
	 * @param address The address to use as the start of the structure.
	 * @return new pointer
	 * 
	 */
	public  static MM_CollectorLanguageInterfacePointer cast(long address) {
		// Zero maps to NULL instead of a new object, including arithmetic results that land
		// exactly on zero.
		if(address == 0) {
			return NULL;
		 } else {
			return new MM_CollectorLanguageInterfacePointer(address);
		 }
	}
	@Override
	public MM_CollectorLanguageInterfacePointer add(long idx) {
		// Steps by whole MM_CollectorLanguageInterface structures. With a SIZEOF of 32, idx 3
		// moves 0x2000 to 0x2060. Subclasses override this with their own size. Overflow wraps
		// silently.
		return cast(address + (idx * MM_CollectorLanguageInterface.SIZEOF));
	 }

	/**
	 * Convenience operator to add numbers to a pointer. Equivalent to {@link #add(long)}
	 * This method overrides the method in the superclass to ensure that the returned
	 * pointer is of the correct type.
	 * @param idx The number to add to this pointer
	 */
	@Override
	public MM_CollectorLanguageInterfacePointer add(Scalar idx) {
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
	public MM_CollectorLanguageInterfacePointer addOffset(long offset) {
		// Offset is in bytes, not structures, so it is never scaled.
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
	public MM_CollectorLanguageInterfacePointer addOffset(Scalar offset) {
		return addOffset(offset.longValue());
	}

	/**
	 * Returns a pointer to this element
	 * @param idx The number to subtract from this pointer
	 * @return A pointer to this element
	 */
	@Override
	public MM_CollectorLanguageInterfacePointer sub(long idx) {
		// Scaled like add. With a SIZEOF of 32, idx 1 takes 0x2060 back to 0x2040.
		return cast(address - (idx * MM_CollectorLanguageInterface.SIZEOF));
	}

	/**
	 * Convenience operator to subtract numbers from a pointer. Equivalent to {@link #sub(long)}
	 * This method overrides the method in the superclass to ensure that the returned
	 * pointer is of the correct type.
	 * @param idx The number to subtract from this pointer
	 * @return A pointer to this element
	 */
	@Override
	public MM_CollectorLanguageInterfacePointer sub(Scalar idx) {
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
	public MM_CollectorLanguageInterfacePointer subOffset(long offset) {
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
	public MM_CollectorLanguageInterfacePointer subOffset(Scalar offset) {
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
	public MM_CollectorLanguageInterfacePointer untag(long tagBits) {
		// Returns a new pointer with the masked bits cleared. For example, 0x2005 with tagBits 0x7
		// gives 0x2000.
		return cast(address & ~(tagBits));
	}

	/** 
	 * Untag this pointer by clearing the low bits below the native pointer size.  This untagged pointer is returned - 
	 * the original pointer is left unchanged.
	 * @return untagged pointer
	 */
	@Override
	public MM_CollectorLanguageInterfacePointer untag() {
		// One less than the pointer size: 7 on 8-byte targets, 3 on 4-byte ones.
		return untag(UDATA.SIZEOF - 1);
	}

	/** 
	 * Returns the sizeof() a MM_CollectorLanguageInterface in bytes.
	 * @returns MM_CollectorLanguageInterface::SIZEOF
	 */
	@Override
	protected long sizeOfBaseType() {
		return MM_CollectorLanguageInterface.SIZEOF;
	}

	/**
	 * Load _concurrentStats from class MM_CollectorLanguageInterface
	 * @return MM_ConcurrentGCStatsPointer
	 * @throws CorruptDataException
	 */
	@GeneratedFieldAccessor(offsetFieldName="__concurrentStatsOffset_", declaredType="class MM_ConcurrentGCStats")
	public MM_ConcurrentGCStatsPointer _concurrentStats() throws CorruptDataException {
		// Embedded structure, so the result is an address computed from this one and nothing is
		// read. The explicit zero check stops a small non-zero address being built from NULL.
		if (this.address == 0L) {
			throw new NullPointerDereference();
		}
		return MM_ConcurrentGCStatsPointer.cast(this.address + MM_CollectorLanguageInterface.__concurrentStatsOffset_);
	}

	/**
	 * Load _concurrentStats effective address from class MM_CollectorLanguageInterface
	 * @return PointerPointer
	 * @throws CorruptDataException
	 */
	public PointerPointer _concurrentStatsEA() throws CorruptDataException {
		// Computes an address only, so it needs its own zero guard.
		if (this.address == 0L) {
			throw new NullPointerDereference();
		}
		// Same address as _concurrentStats(), typed as a PointerPointer.
		return PointerPointer.cast(this.address + MM_CollectorLanguageInterface.__concurrentStatsOffset_);
	}

}
