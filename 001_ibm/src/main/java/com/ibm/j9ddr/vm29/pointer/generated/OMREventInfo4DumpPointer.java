/*
 * Typed handle over an OMREventInfo4Dump record at a raw address, with the same size-scaled
 * arithmetic and NULL-for-zero casting as the other generated pointer classes. Its count field is
 * read as a word-sized UDATA. The lastHook and longestHook fields are structures embedded inside
 * the record, not pointers to elsewhere. For those two, the accessor returns a handle at address
 * plus the field offset without reading memory, and the EA variant returns the very same address
 * typed as a PointerPointer.
 */
package com.ibm.j9ddr.vm29.pointer.generated;

import com.ibm.j9ddr.CorruptDataException;
import com.ibm.j9ddr.GeneratedFieldAccessor;
import com.ibm.j9ddr.GeneratedPointerClass;
import com.ibm.j9ddr.NullPointerDereference;
import com.ibm.j9ddr.vm29.pointer.AbstractPointer;
import com.ibm.j9ddr.vm29.pointer.PointerPointer;
import com.ibm.j9ddr.vm29.pointer.StructurePointer;
import com.ibm.j9ddr.vm29.pointer.UDATAPointer;
import com.ibm.j9ddr.vm29.structure.OMREventInfo4Dump;
import com.ibm.j9ddr.vm29.types.Scalar;
import com.ibm.j9ddr.vm29.types.UDATA;

@GeneratedPointerClass(structureClass=OMREventInfo4Dump.class)
public class OMREventInfo4DumpPointer extends StructurePointer {
	public static final OMREventInfo4DumpPointer NULL = new OMREventInfo4DumpPointer(0);
		
	private static final boolean CACHE_FIELDS = false;

	private static final boolean CACHE_CLASS = false;
		
	protected OMREventInfo4DumpPointer(long address) {
		super(address);
	}

	public static OMREventInfo4DumpPointer cast(AbstractPointer structure) {
		return cast(structure.getAddress());
	}

	public static OMREventInfo4DumpPointer cast(UDATA udata) {
		return cast(udata.longValue());
	}

	public static OMREventInfo4DumpPointer cast(long address) {
		if(0 == address) {
			return NULL;
		}
		return new OMREventInfo4DumpPointer(address);
	}
	
	@Override
	public OMREventInfo4DumpPointer add(long count) {
		// With count 0 the address is unchanged; a very large count makes the long multiplication
		// wrap, since nothing here checks the range.
		return cast(address + (OMREventInfo4Dump.SIZEOF * count));
	}

    @Override
    public OMREventInfo4DumpPointer add(Scalar count) {
        return add(count.longValue());
    }
	
	@Override
	public OMREventInfo4DumpPointer addOffset(long offset) {
		// Moves by raw bytes regardless of SIZEOF, e.g. addOffset(8) on 0x4000 gives 0x4008.
		return cast(address + offset);
	}

    @Override
    public OMREventInfo4DumpPointer addOffset(Scalar offset) {
        return addOffset(offset.longValue());
    }
	
	@Override
	public OMREventInfo4DumpPointer sub(long count){
		return cast(address - (OMREventInfo4Dump.SIZEOF * count));
    }

    @Override
    public OMREventInfo4DumpPointer sub(Scalar count) {
        return sub(count.longValue());   
    }

    @Override
    public OMREventInfo4DumpPointer subOffset(long offset) {
		return cast(address - offset);
	}

    @Override
    public OMREventInfo4DumpPointer subOffset(Scalar offset) {
        return subOffset(offset.longValue());
    }

	@Override
	public OMREventInfo4DumpPointer untag(long mask) {
		return cast(address & ~mask);
	}
	
	@Override
	public OMREventInfo4DumpPointer untag() {
		return untag(UDATA.SIZEOF - 1);
	}
	
	
	@Override
	protected long sizeOfBaseType() {
		return OMREventInfo4Dump.SIZEOF;
	}
	


	@GeneratedFieldAccessor(offsetFieldName="_countOffset_", declaredType="volatile uintptr_t")
	public UDATA count() throws CorruptDataException{
		// The annotation records the field as volatile uintptr_t; the value is loaded once at
		// UDATA width and wrapped in a new UDATA.
		return new UDATA(getUDATAAtOffset(OMREventInfo4Dump._countOffset_));
	}
	
	public UDATAPointer countEA() throws CorruptDataException{
		if (address == 0) { throw new NullPointerDereference(); }
		return UDATAPointer.cast(address + OMREventInfo4Dump._countOffset_);
	}
	@GeneratedFieldAccessor(offsetFieldName="_lastHookOffset_", declaredType="struct OMRHookInfo4Dump")
	public OMRHookInfo4DumpPointer lastHook() throws CorruptDataException{
		if (address == 0) { throw new NullPointerDereference(); }
		// Because the declared type is an embedded struct, the result is simply address plus
		// offset and no pointer is read from memory, so a zero base must be rejected here before
		// the handle is formed.
		return OMRHookInfo4DumpPointer.cast(address + OMREventInfo4Dump._lastHookOffset_);
	}
	
	public PointerPointer lastHookEA() throws CorruptDataException{
		if (address == 0) { throw new NullPointerDereference(); }
		// Yields the same address as lastHook(), only typed as PointerPointer instead of a hook
		// handle.
		return PointerPointer.cast(address + OMREventInfo4Dump._lastHookOffset_);
	}
	@GeneratedFieldAccessor(offsetFieldName="_longestHookOffset_", declaredType="struct OMRHookInfo4Dump")
	public OMRHookInfo4DumpPointer longestHook() throws CorruptDataException{
		if (address == 0) { throw new NullPointerDereference(); }
		// Like lastHook, this addresses an embedded hook record in place; the two differ only in
		// their offset constant.
		return OMRHookInfo4DumpPointer.cast(address + OMREventInfo4Dump._longestHookOffset_);
	}
	
	public PointerPointer longestHookEA() throws CorruptDataException{
		if (address == 0) { throw new NullPointerDereference(); }
		return PointerPointer.cast(address + OMREventInfo4Dump._longestHookOffset_);
	}
}
