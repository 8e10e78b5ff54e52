package com.ibm.j9ddr.vm29.pointer.generated;

import com.ibm.j9ddr.CorruptDataException;
import com.ibm.j9ddr.GeneratedFieldAccessor;
import com.ibm.j9ddr.GeneratedPointerClass;
import com.ibm.j9ddr.NullPointerDereference;
import com.ibm.j9ddr.vm29.pointer.AbstractPointer;
import com.ibm.j9ddr.vm29.pointer.PointerPointer;
import com.ibm.j9ddr.vm29.pointer.StructurePointer;
import com.ibm.j9ddr.vm29.structure.OMR$GC$Forge;
import com.ibm.j9ddr.vm29.types.Scalar;
import com.ibm.j9ddr.vm29.types.UDATA;

/**
 * Pointer class for OMR::GC::Forge
 * 
 * THIS IS A GENERATED FILE - DO NOT MODIFY
 */
@GeneratedPointerClass(structureClass=com.ibm.j9ddr.vm29.structure.OMR$GC$Forge.class)
public class OMR$GC$ForgePointer extends StructurePointer {

    /**
     * Address-zero singleton. cast(0) returns it, so reference comparison with NULL works.
     */
    public static final OMR$GC$ForgePointer NULL = new OMR$GC$ForgePointer(0);

    private static final boolean CACHE_FIELDS = false;
   	private static final boolean CACHE_CLASS = false;
    
    /**
     * Construct an OMR$GC$ForgePointer pointing to the same address as the supplied pointer.
     * The supplied pointer may be to any type.
     * @param pointer to cast to an OMR$GC$ForgePointer.
     */
    public static OMR$GC$ForgePointer cast(AbstractPointer pointer)
    {
        // Takes the address only; nothing verifies that the target is an OMR::GC::Forge.
        return cast(pointer.getAddress());
    }


    /**
     * Construct an OMR$GC$ForgePointer pointing to the same address as the supplied pointer.
     * The supplied pointer may be to any type.
     * @param pointer to cast to an OMR$GC$ForgePointer.
     */
    public static OMR$GC$ForgePointer cast(UDATA pointer)
    {
        return cast(pointer.longValue());
    }

    /**
     * Construct an OMR$GC$ForgePointer pointing to the same address as the supplied pointer.
     * The supplied address is used directly.
     * @param address to create a OMR$GC$ForgePointer for.
     */
    public static OMR$GC$ForgePointer cast(long address)
    {   
        // Zero never produces a new instance.
        if (address == 0) {
            return NULL;
        }
        return new OMR$GC$ForgePointer(address);
    }

    protected OMR$GC$ForgePointer(long address) 
    {
        super(address);
    }
/**
     * @param count number of elements to advance the pointer.
     * @return a pointer to the element count valued elements further along in an array of OMR$GC$Forge
     */
    @Override
    public OMR$GC$ForgePointer add(long count)
    {
        // Scaled by SIZEOF: if SIZEOF were 48, add(2) would move 96 bytes. Overflow wraps
        // silently, and a zero result gives NULL.
        return cast(address + (OMR$GC$Forge.SIZEOF * count));
    }

    /**
     * @param count number of elements to advance the pointer.
     * @return a pointer to the element count valued elements further along in an array of OMR$GC$Forge
     */
    @Override
    public OMR$GC$ForgePointer add(Scalar count)
    {
        return add(count.longValue());
    }

    /**
     * @param offset in bytes to add to the pointer.
     * @return a pointer to the object offset bytes further along in memory than the current pointer.
     */
    @Override
    public OMR$GC$ForgePointer addOffset(long offset)
    {
        // Unscaled byte offset.
        return cast(address + offset);
    }

    /**
     * @param offset in bytes to add to the pointer.
     * @return a pointer to the object offset bytes further along in memory than the current pointer.
     */
    @Override
    public OMR$GC$ForgePointer addOffset(Scalar offset)
    {
        return addOffset(offset.longValue());
    }



    /**
     * @param count number of elements to advance the pointer.
     * @return a pointer to the element count valued elements before in an array of OMR$GC$Forge
     */
    @Override
    public OMR$GC$ForgePointer sub(long count)
    {
        // Opposite direction of add, with the same scaling.
        return cast(address - (OMR$GC$Forge.SIZEOF * count));
    }
    /**
     * @param count number of elements to advance the pointer.
     * @return a pointer to the element count valued elements before in an array of OMR$GC$Forge
     */
    @Override
    public OMR$GC$ForgePointer sub(Scalar count)
    {
        return sub(count.longValue());
    }
    /**
     * @param offset in bytes to subtract from the pointer.
     * @return a pointer to the object offset bytes before in memory than the current pointer.
     */
    @Override
    public OMR$GC$ForgePointer subOffset(long offset)
    {
        return cast(address - offset);
    }
    /**
     * @param offset in bytes to subtract from the pointer.
     * @return a pointer to the object offset bytes before in memory than the current pointer.
     */
    @Override
    public OMR$GC$ForgePointer subOffset(Scalar offset)
    {
        return subOffset(offset.longValue());
    }




    @Override
    public OMR$GC$ForgePointer untag(long mask)
    {
        // Drops the bits set in mask: 0x300F with mask 0xF gives 0x3000.
        return cast(address & ~mask);
    }

    @Override
    public OMR$GC$ForgePointer untag()
    {
        // Mask of UDATA.SIZEOF - 1, e.g. 7 for an 8-byte UDATA.
        return untag(UDATA.SIZEOF-1);
    }

    @Override
	protected long sizeOfBaseType() 
	{
		// Element size that add and sub multiply by.
		return OMR$GC$Forge.SIZEOF;
	}

/**
	 * @return the value of the _mutex field.
	 */
	@GeneratedFieldAccessor(offsetFieldName="__mutexOffset_", declaredType="omrthread_monitor_t")
	public J9ThreadMonitorPointer _mutex()
	 throws CorruptDataException 
	{
		// Declared omrthread_monitor_t, one level of indirection, so the stored value is returned
		// directly as a J9ThreadMonitorPointer. MM_YieldCollaborator's _mutex is one level deeper
		// and comes back as a PointerPointer.
		long pointer = getPointerAtOffset(OMR$GC$Forge.__mutexOffset_);
		return J9ThreadMonitorPointer.cast(pointer);
	}

	/**
	 * @return a PointerPointer pointing to the _mutex field.
	 */
	public PointerPointer _mutexEA()
	 throws CorruptDataException 
	{
		// A zero base is refused; otherwise the field address is computed without reading memory.
		if(address == 0) {
            throw new NullPointerDereference();
        }
		return PointerPointer.cast(address + OMR$GC$Forge.__mutexOffset_);
	}

	/**
	 * @return the value of the _portLibrary field.
	 */
	@GeneratedFieldAccessor(offsetFieldName="__portLibraryOffset_", declaredType="struct OMRPortLibrary*")
	public OMRPortLibraryPointer _portLibrary()
	 throws CorruptDataException 
	{
		// Value of the _portLibrary field typed as OMRPortLibraryPointer.
		long pointer = getPointerAtOffset(OMR$GC$Forge.__portLibraryOffset_);
		return OMRPortLibraryPointer.cast(pointer);
	}

	/**
	 * @return a PointerPointer pointing to the _portLibrary field.
	 */
	public PointerPointer _portLibraryEA()
	 throws CorruptDataException 
	{
		if(address == 0) {
            throw new NullPointerDereference();
        }
		return PointerPointer.cast(address + OMR$GC$Forge.__portLibraryOffset_);
	}

	/**
	 * @return an OMR_GC_MemoryStatisticsPointer pointing to the _statistics field.
	 */
	public OMR_GC_MemoryStatisticsPointer _statisticsEA()
	 throws CorruptDataException 
	{
		// Only a zero base is refused here.
		if(address == 0) {
            throw new NullPointerDereference();
        }
		// The statistics are reached at this field's address and returned as
		// OMR_GC_MemoryStatisticsPointer rather than PointerPointer. No stored pointer is
		// followed, so its fields are read from within this structure's memory.
		return OMR_GC_MemoryStatisticsPointer.cast(address + OMR$GC$Forge.__statisticsOffset_);
	}

}
