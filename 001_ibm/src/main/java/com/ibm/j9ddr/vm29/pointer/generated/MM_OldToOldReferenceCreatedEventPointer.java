package com.ibm.j9ddr.vm29.pointer.generated;

import com.ibm.j9ddr.CorruptDataException;
import com.ibm.j9ddr.GeneratedFieldAccessor;
import com.ibm.j9ddr.GeneratedPointerClass;
import com.ibm.j9ddr.NullPointerDereference;
import com.ibm.j9ddr.vm29.pointer.AbstractPointer;
import com.ibm.j9ddr.vm29.pointer.PointerPointer;
import com.ibm.j9ddr.vm29.pointer.StructurePointer;
import com.ibm.j9ddr.vm29.pointer.VoidPointer;
import com.ibm.j9ddr.vm29.structure.MM_OldToOldReferenceCreatedEvent;
import com.ibm.j9ddr.vm29.types.Scalar;
import com.ibm.j9ddr.vm29.types.UDATA;

/**
 * Pointer class for MM_OldToOldReferenceCreatedEvent
 * 	Extends: StructurePointer
 */
@GeneratedPointerClass(structureClass=MM_OldToOldReferenceCreatedEvent.class)
public class MM_OldToOldReferenceCreatedEventPointer extends StructurePointer {
	
	public static final MM_OldToOldReferenceCreatedEventPointer NULL = new MM_OldToOldReferenceCreatedEventPointer(0);
	
	private static final boolean CACHE_FIELDS = false;
	private static final boolean CACHE_CLASS = false;
	
	protected MM_OldToOldReferenceCreatedEventPointer(long address) {
		super(address);
	}
	
	/**
	* @param Structure to cast
	* @return Pointer cast from the structure
	*/
	public static MM_OldToOldReferenceCreatedEventPointer cast(AbstractPointer structure) {
		return cast(structure.getAddress());
	}
	/**
	* @param Address to cast
	* @return Return null pointer if the address is 0 else the object
	*/
	public static MM_OldToOldReferenceCreatedEventPointer cast(UDATA udata) {
		return cast(udata.longValue());
	}
	/**
	* @param Address to cast
	* @return Return null pointer if the address is 0 else the object
	*/
	public static MM_OldToOldReferenceCreatedEventPointer cast(long address) {
		// Address 0 always maps to the shared NULL, so results can be compared against it.
		if (address == 0) {
			return NULL;
		}
		return new MM_OldToOldReferenceCreatedEventPointer(address);
	}
	/**
	* Adds an offset to the pointer
	*/
	@Override
	public MM_OldToOldReferenceCreatedEventPointer add(long offset) {
		// Strides by whole events. With SIZEOF 16, add(3) on 0x2000 gives 0x2030. A result of 0
		// comes back as NULL.
		return cast(address + MM_OldToOldReferenceCreatedEvent.SIZEOF * offset);			
	}
	/**
	* Adds an offset to the pointer
	*/
	@Override
	public MM_OldToOldReferenceCreatedEventPointer add(Scalar offset) {
		return add(offset.longValue());
	}
	/**
	* Adds an offset to the pointer
	*/
	@Override
	public MM_OldToOldReferenceCreatedEventPointer addOffset(long offset) {
		return cast(address + offset);			
	}
	/**
	* Adds an offset to the pointer
	*/
	@Override
	public MM_OldToOldReferenceCreatedEventPointer addOffset(Scalar offset) {
		return addOffset(offset.longValue());
	}
	/**
	* Subtracts an offset to the pointer
	*/
	@Override
	public MM_OldToOldReferenceCreatedEventPointer sub(long offset) {
		return cast(address - MM_OldToOldReferenceCreatedEvent.SIZEOF * offset);			
	}
	/**
	* Subtracts an offset to the pointer
	*/
	@Override
	public MM_OldToOldReferenceCreatedEventPointer sub(Scalar offset) {
		return sub(offset.longValue());
	}
	/**
	* Subtracts an offset to the pointer
	*/
	@Override
	public MM_OldToOldReferenceCreatedEventPointer subOffset(long offset) {
		// A byte offset that is not scaled by SIZEOF, unlike sub.
		return cast(address - offset);			
	}
	/**
	* Subtracts an offset to the pointer
	*/
	@Override
	public MM_OldToOldReferenceCreatedEventPointer subOffset(Scalar offset) {
		return subOffset(offset.longValue());
	}
	@Override
	public MM_OldToOldReferenceCreatedEventPointer untag(long mask) {
		// Masks off the given low bits. If nothing is left, the result is the shared NULL.
		return cast(address & ~mask);
	}
	@Override
	public MM_OldToOldReferenceCreatedEventPointer untag() {
		return untag(UDATA.SIZEOF - 1);
	}

	/**
	* @return unsigned UDATA containing sizeof(MM_OldToOldReferenceCreatedEvent)
	*/
	@Override
	protected long sizeOfBaseType() {
		return MM_OldToOldReferenceCreatedEvent.SIZEOF;
	}
	
	/**
	 * Reads one pointer-sized word at the field offset and retypes it as an OMR_VMThreadPointer.
	 */
	@GeneratedFieldAccessor(offsetFieldName="_currentThreadOffset_", declaredType="struct OMR_VMThread*")
	public OMR_VMThreadPointer currentThread() throws CorruptDataException {
		long pointer = this.getPointerAtOffset(MM_OldToOldReferenceCreatedEvent._currentThreadOffset_);
		return OMR_VMThreadPointer.cast(pointer);
	}
	
	/**
	 * Returns the address of the field itself, a pointer to the stored thread pointer rather than
	 * its value. A null base throws instead of producing an address equal to the bare offset.
	 */
	public PointerPointer currentThreadEA() throws CorruptDataException {
		if(address == 0) {
			throw new NullPointerDereference();
		} else {
			return PointerPointer.cast(address + MM_OldToOldReferenceCreatedEvent._currentThreadOffset_);
		}		
	}
	
	/**
	 * Stays an untyped VoidPointer because the field is declared void*.
	 */
	@GeneratedFieldAccessor(offsetFieldName="_objectPtrOffset_", declaredType="void*")
	public VoidPointer objectPtr() throws CorruptDataException {
		return VoidPointer.cast(this.getPointerAtOffset(MM_OldToOldReferenceCreatedEvent._objectPtrOffset_));
	}
	
	public PointerPointer objectPtrEA() throws CorruptDataException {
		if(address == 0) {
			throw new NullPointerDereference();
		} else {
			return PointerPointer.cast(address + MM_OldToOldReferenceCreatedEvent._objectPtrOffset_);
		}		
	}
	
}
