/*
 * Wraps a raw address as a typed handle on one OMRCgroupMetricElement record, with pointer
 * arithmetic scaled by that record's SIZEOF and accessors for its key, units and value fields. The
 * cast, arithmetic and untag methods all go through cast(long), so each result is a fresh handle
 * and a zero address comes back as the shared NULL. The key and units readers fetch the pointer
 * stored at a field's offset. The EA variants only compute the field's own address and do not read
 * memory.
 */
package com.ibm.j9ddr.vm29.pointer.generated;

import com.ibm.j9ddr.CorruptDataException;
import com.ibm.j9ddr.GeneratedFieldAccessor;
import com.ibm.j9ddr.GeneratedPointerClass;
import com.ibm.j9ddr.NullPointerDereference;
import com.ibm.j9ddr.vm29.pointer.AbstractPointer;
import com.ibm.j9ddr.vm29.pointer.PointerPointer;
import com.ibm.j9ddr.vm29.pointer.StructurePointer;
import com.ibm.j9ddr.vm29.pointer.U8Pointer;
import com.ibm.j9ddr.vm29.structure.OMRCgroupMetricElement;
import com.ibm.j9ddr.vm29.types.Scalar;
import com.ibm.j9ddr.vm29.types.UDATA;

@GeneratedPointerClass(structureClass=OMRCgroupMetricElement.class)
public class OMRCgroupMetricElementPointer extends StructurePointer {
	public static final OMRCgroupMetricElementPointer NULL = new OMRCgroupMetricElementPointer(0);
		
	private static final boolean CACHE_FIELDS = false;

	private static final boolean CACHE_CLASS = false;
		
	protected OMRCgroupMetricElementPointer(long address) {
		super(address);
	}

	public static OMRCgroupMetricElementPointer cast(AbstractPointer structure) {
		return cast(structure.getAddress());
	}

	public static OMRCgroupMetricElementPointer cast(UDATA udata) {
		return cast(udata.longValue());
	}

	/**
	 * Zero maps to the NULL singleton instead of a new object, so a cast or arithmetic result that
	 * lands on zero can be compared against NULL by identity.
	 */
	public static OMRCgroupMetricElementPointer cast(long address) {
		if(0 == address) {
			return NULL;
		}
		return new OMRCgroupMetricElementPointer(address);
	}
	
	@Override
	public OMRCgroupMetricElementPointer add(long count) {
		// Scales by the structure size, treating the address as an array element: with SIZEOF 24
		// and count 2, address 0x1000 becomes 0x1030, and a negative count steps backwards.
		return cast(address + (OMRCgroupMetricElement.SIZEOF * count));
	}

    @Override
    public OMRCgroupMetricElementPointer add(Scalar count) {
        return add(count.longValue());
    }
	
	@Override
	public OMRCgroupMetricElementPointer addOffset(long offset) {
		return cast(address + offset);
	}

    @Override
    public OMRCgroupMetricElementPointer addOffset(Scalar offset) {
        return addOffset(offset.longValue());
    }
	
	@Override
	public OMRCgroupMetricElementPointer sub(long count){
		return cast(address - (OMRCgroupMetricElement.SIZEOF * count));
    }

    @Override
    public OMRCgroupMetricElementPointer sub(Scalar count) {
        return sub(count.longValue());   
    }

    @Override
    public OMRCgroupMetricElementPointer subOffset(long offset) {
		return cast(address - offset);
	}

    @Override
    public OMRCgroupMetricElementPointer subOffset(Scalar offset) {
        return subOffset(offset.longValue());
    }

	@Override
	public OMRCgroupMetricElementPointer untag(long mask) {
		// Clears the mask bits; untag() passes UDATA.SIZEOF - 1, so with an 8-byte UDATA the mask
		// is 7 and 0x1007 becomes 0x1000.
		return cast(address & ~mask);
	}
	
	@Override
	public OMRCgroupMetricElementPointer untag() {
		return untag(UDATA.SIZEOF - 1);
	}
	
	
	@Override
	protected long sizeOfBaseType() {
		return OMRCgroupMetricElement.SIZEOF;
	}
	


	@GeneratedFieldAccessor(offsetFieldName="_keyOffset_", declaredType="char*")
	public U8Pointer key() throws CorruptDataException{
		// The field holds a char*, so the stored pointer value is loaded and retyped as a byte
		// pointer; the text it points to is not read here.
		return U8Pointer.cast(getPointerAtOffset(OMRCgroupMetricElement._keyOffset_));
	}
	
	public PointerPointer keyEA() throws CorruptDataException{
		if (address == 0) { throw new NullPointerDereference(); }
		return PointerPointer.cast(address + OMRCgroupMetricElement._keyOffset_);
	}
	@GeneratedFieldAccessor(offsetFieldName="_unitsOffset_", declaredType="char*")
	public U8Pointer units() throws CorruptDataException{
		return U8Pointer.cast(getPointerAtOffset(OMRCgroupMetricElement._unitsOffset_));
	}
	
	public PointerPointer unitsEA() throws CorruptDataException{
		if (address == 0) { throw new NullPointerDereference(); }
		return PointerPointer.cast(address + OMRCgroupMetricElement._unitsOffset_);
	}
	/**
	 * Only the field's address is formed, typed as a byte pointer, so the caller reads the bytes
	 * at the value offset.
	 */
	public U8Pointer valueEA() throws CorruptDataException{
		if (address == 0) { throw new NullPointerDereference(); }
		return U8Pointer.cast(address + OMRCgroupMetricElement._valueOffset_);
	}
}
