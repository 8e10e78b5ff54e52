/*
 * Typed handle over an OMRCgroupMetricIteratorState record at a raw address, combining size-scaled
 * pointer arithmetic with readers for its count, file-content pointer, multi-line counter, element
 * count and subsystem id. Arithmetic, untagging and casts all route through cast(long), which
 * returns the shared NULL for address zero and otherwise a new handle, leaving the receiver
 * unchanged. Each field has a reader that loads the value at its offset and wraps it in the
 * matching signed or unsigned type. Each field also has an EA method that returns only the field's
 * address as a typed pointer, for callers who read it themselves.
 */
package com.ibm.j9ddr.vm29.pointer.generated;

import com.ibm.j9ddr.CorruptDataException;
import com.ibm.j9ddr.GeneratedFieldAccessor;
import com.ibm.j9ddr.GeneratedPointerClass;
import com.ibm.j9ddr.NullPointerDereference;
import com.ibm.j9ddr.vm29.pointer.AbstractPointer;
import com.ibm.j9ddr.vm29.pointer.I32Pointer;
import com.ibm.j9ddr.vm29.pointer.PointerPointer;
import com.ibm.j9ddr.vm29.pointer.StructurePointer;
import com.ibm.j9ddr.vm29.pointer.U32Pointer;
import com.ibm.j9ddr.vm29.pointer.U64Pointer;
import com.ibm.j9ddr.vm29.pointer.U8Pointer;
import com.ibm.j9ddr.vm29.structure.OMRCgroupMetricIteratorState;
import com.ibm.j9ddr.vm29.types.I32;
import com.ibm.j9ddr.vm29.types.Scalar;
import com.ibm.j9ddr.vm29.types.U32;
import com.ibm.j9ddr.vm29.types.U64;
import com.ibm.j9ddr.vm29.types.UDATA;

@GeneratedPointerClass(structureClass=OMRCgroupMetricIteratorState.class)
public class OMRCgroupMetricIteratorStatePointer extends StructurePointer {
	public static final OMRCgroupMetricIteratorStatePointer NULL = new OMRCgroupMetricIteratorStatePointer(0);
		
	private static final boolean CACHE_FIELDS = false;

	private static final boolean CACHE_CLASS = false;
		
	protected OMRCgroupMetricIteratorStatePointer(long address) {
		super(address);
	}

	/**
	 * Only the other pointer's address is taken, so any pointer type can be reinterpreted as this
	 * structure without checks.
	 */
	public static OMRCgroupMetricIteratorStatePointer cast(AbstractPointer structure) {
		return cast(structure.getAddress());
	}

	public static OMRCgroupMetricIteratorStatePointer cast(UDATA udata) {
		return cast(udata.longValue());
	}

	public static OMRCgroupMetricIteratorStatePointer cast(long address) {
		if(0 == address) {
			return NULL;
		}
		return new OMRCgroupMetricIteratorStatePointer(address);
	}
	
	@Override
	public OMRCgroupMetricIteratorStatePointer add(long count) {
		// A count of 1 advances by one whole OMRCgroupMetricIteratorState, not one byte; addOffset
		// is the byte-step form.
		return cast(address + (OMRCgroupMetricIteratorState.SIZEOF * count));
	}

    @Override
    public OMRCgroupMetricIteratorStatePointer add(Scalar count) {
        return add(count.longValue());
    }
	
	@Override
	public OMRCgroupMetricIteratorStatePointer addOffset(long offset) {
		return cast(address + offset);
	}

    @Override
    public OMRCgroupMetricIteratorStatePointer addOffset(Scalar offset) {
        return addOffset(offset.longValue());
    }
	
	@Override
	public OMRCgroupMetricIteratorStatePointer sub(long count){
		// Mirrors add: sub(1) on address A gives A minus SIZEOF, and a result of exactly zero
		// comes back as NULL.
		return cast(address - (OMRCgroupMetricIteratorState.SIZEOF * count));
    }

    @Override
    public OMRCgroupMetricIteratorStatePointer sub(Scalar count) {
        return sub(count.longValue());   
    }

    @Override
    public OMRCgroupMetricIteratorStatePointer subOffset(long offset) {
		return cast(address - offset);
	}

    @Override
    public OMRCgroupMetricIteratorStatePointer subOffset(Scalar offset) {
        return subOffset(offset.longValue());
    }

	@Override
	public OMRCgroupMetricIteratorStatePointer untag(long mask) {
		return cast(address & ~mask);
	}
	
	@Override
	public OMRCgroupMetricIteratorStatePointer untag() {
		// The mask UDATA.SIZEOF - 1 clears the low bits below word alignment, e.g. 0x2005 becomes
		// 0x2000 with an 8-byte UDATA.
		return untag(UDATA.SIZEOF - 1);
	}
	
	
	@Override
	protected long sizeOfBaseType() {
		return OMRCgroupMetricIteratorState.SIZEOF;
	}
	


	@GeneratedFieldAccessor(offsetFieldName="_countOffset_", declaredType="uint32_t")
	public U32 count() throws CorruptDataException{
		// The raw 32-bit value is wrapped as U32 so it is treated as unsigned; a stored 0xFFFFFFFF
		// reads as 4294967295, not -1.
		return new U32(getIntAtOffset(OMRCgroupMetricIteratorState._countOffset_));
	}
	
	public U32Pointer countEA() throws CorruptDataException{
		// The explicit zero check makes the EA methods fail on NULL with NullPointerDereference
		// instead of returning a pointer whose address is just the field offset.
		if (address == 0) { throw new NullPointerDereference(); }
		return U32Pointer.cast(address + OMRCgroupMetricIteratorState._countOffset_);
	}
	@GeneratedFieldAccessor(offsetFieldName="_fileContentOffset_", declaredType="char*")
	public U8Pointer fileContent() throws CorruptDataException{
		// The field holds a char*, so the pointer value itself is loaded and retyped as a byte
		// pointer; the content it points to is not read here.
		return U8Pointer.cast(getPointerAtOffset(OMRCgroupMetricIteratorState._fileContentOffset_));
	}
	
	public PointerPointer fileContentEA() throws CorruptDataException{
		if (address == 0) { throw new NullPointerDereference(); }
		return PointerPointer.cast(address + OMRCgroupMetricIteratorState._fileContentOffset_);
	}
	@GeneratedFieldAccessor(offsetFieldName="_multiLineCounterOffset_", declaredType="int32_t")
	public I32 multiLineCounter() throws CorruptDataException{
		// Unlike count and numElements, this field is wrapped as signed I32, so a stored
		// 0xFFFFFFFF reads as -1.
		return new I32(getIntAtOffset(OMRCgroupMetricIteratorState._multiLineCounterOffset_));
	}
	
	public I32Pointer multiLineCounterEA() throws CorruptDataException{
		if (address == 0) { throw new NullPointerDereference(); }
		return I32Pointer.cast(address + OMRCgroupMetricIteratorState._multiLineCounterOffset_);
	}
	@GeneratedFieldAccessor(offsetFieldName="_numElementsOffset_", declaredType="uint32_t")
	public U32 numElements() throws CorruptDataException{
		return new U32(getIntAtOffset(OMRCgroupMetricIteratorState._numElementsOffset_));
	}
	
	public U32Pointer numElementsEA() throws CorruptDataException{
		if (address == 0) { throw new NullPointerDereference(); }
		return U32Pointer.cast(address + OMRCgroupMetricIteratorState._numElementsOffset_);
	}
	@GeneratedFieldAccessor(offsetFieldName="_subsystemidOffset_", declaredType="uint64_t")
	public U64 subsystemid() throws CorruptDataException{
		// The full 64-bit value is loaded and wrapped as U64, keeping it unsigned.
		return new U64(getLongAtOffset(OMRCgroupMetricIteratorState._subsystemidOffset_));
	}
	
	public U64Pointer subsystemidEA() throws CorruptDataException{
		if (address == 0) { throw new NullPointerDereference(); }
		return U64Pointer.cast(address + OMRCgroupMetricIteratorState._subsystemidOffset_);
	}
}
