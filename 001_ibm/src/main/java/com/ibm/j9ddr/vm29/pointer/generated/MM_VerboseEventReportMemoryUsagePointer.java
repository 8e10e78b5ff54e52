package com.ibm.j9ddr.vm29.pointer.generated;

import com.ibm.j9ddr.CorruptDataException;
import com.ibm.j9ddr.GeneratedFieldAccessor;
import com.ibm.j9ddr.GeneratedPointerClass;
import com.ibm.j9ddr.NullPointerDereference;
import com.ibm.j9ddr.vm29.pointer.AbstractPointer;
import com.ibm.j9ddr.vm29.pointer.PointerPointer;
import com.ibm.j9ddr.vm29.structure.MM_VerboseEventReportMemoryUsage;
import com.ibm.j9ddr.vm29.types.Scalar;
import com.ibm.j9ddr.vm29.types.UDATA;

/**
 * Pointer class for MM_VerboseEventReportMemoryUsage
 * 
 * THIS IS A GENERATED FILE - DO NOT MODIFY
 */
@GeneratedPointerClass(structureClass=com.ibm.j9ddr.vm29.structure.MM_VerboseEventReportMemoryUsage.class)
public class MM_VerboseEventReportMemoryUsagePointer extends MM_VerboseEventPointer {

    /**
     * Shared instance for address zero. Every cast of a zero address returns this same object, so
     * a reference comparison against NULL detects a null pointer.
     */
    public static final MM_VerboseEventReportMemoryUsagePointer NULL = new MM_VerboseEventReportMemoryUsagePointer(0);

    private static final boolean CACHE_FIELDS = false;
   	private static final boolean CACHE_CLASS = false;
    
    /**
     * Construct an MM_VerboseEventReportMemoryUsagePointer pointing to the same address as the supplied pointer.
     * The supplied pointer may be to any type.
     * @param pointer to cast to an MM_VerboseEventReportMemoryUsagePointer.
     */
    public static MM_VerboseEventReportMemoryUsagePointer cast(AbstractPointer pointer)
    {
        // Only the address carries over. Nothing checks that the source really points at this
        // structure.
        return cast(pointer.getAddress());
    }


    /**
     * Construct an MM_VerboseEventReportMemoryUsagePointer pointing to the same address as the supplied pointer.
     * The supplied pointer may be to any type.
     * @param pointer to cast to an MM_VerboseEventReportMemoryUsagePointer.
     */
    public static MM_VerboseEventReportMemoryUsagePointer cast(UDATA pointer)
    {
        return cast(pointer.longValue());
    }

    /**
     * Construct an MM_VerboseEventReportMemoryUsagePointer pointing to the same address as the supplied pointer.
     * The supplied address is used directly.
     * @param address to create a MM_VerboseEventReportMemoryUsagePointer for.
     */
    public static MM_VerboseEventReportMemoryUsagePointer cast(long address)
    {   
        // Zero maps to the shared NULL instead of a new object.
        if (address == 0) {
            return NULL;
        }
        return new MM_VerboseEventReportMemoryUsagePointer(address);
    }

    protected MM_VerboseEventReportMemoryUsagePointer(long address) 
    {
        super(address);
    }
/**
     * @param count number of elements to advance the pointer.
     * @return a pointer to the element count valued elements further along in an array of MM_VerboseEventReportMemoryUsage
     */
    @Override
    public MM_VerboseEventReportMemoryUsagePointer add(long count)
    {
        // Steps by whole structures. If SIZEOF were 24, add(3) from 0x1000 gives 0x1048. Long
        // arithmetic wraps without error, and a result of zero comes back as NULL.
        return cast(address + (MM_VerboseEventReportMemoryUsage.SIZEOF * count));
    }

    /**
     * @param count number of elements to advance the pointer.
     * @return a pointer to the element count valued elements further along in an array of MM_VerboseEventReportMemoryUsage
     */
    @Override
    public MM_VerboseEventReportMemoryUsagePointer add(Scalar count)
    {
        return add(count.longValue());
    }

    /**
     * @param offset in bytes to add to the pointer.
     * @return a pointer to the object offset bytes further along in memory than the current pointer.
     */
    @Override
    public MM_VerboseEventReportMemoryUsagePointer addOffset(long offset)
    {
        // Byte offset, not scaled by SIZEOF: addOffset(8) from 0x1000 gives 0x1008.
        return cast(address + offset);
    }

    /**
     * @param offset in bytes to add to the pointer.
     * @return a pointer to the object offset bytes further along in memory than the current pointer.
     */
    @Override
    public MM_VerboseEventReportMemoryUsagePointer addOffset(Scalar offset)
    {
        return addOffset(offset.longValue());
    }



    /**
     * @param count number of elements to advance the pointer.
     * @return a pointer to the element count valued elements before in an array of MM_VerboseEventReportMemoryUsage
     */
    @Override
    public MM_VerboseEventReportMemoryUsagePointer sub(long count)
    {
        // Mirror of add, so a negative count moves forward: sub(-2) lands where add(2) does.
        return cast(address - (MM_VerboseEventReportMemoryUsage.SIZEOF * count));
    }
    /**
     * @param count number of elements to advance the pointer.
     * @return a pointer to the element count valued elements before in an array of MM_VerboseEventReportMemoryUsage
     */
    @Override
    public MM_VerboseEventReportMemoryUsagePointer sub(Scalar count)
    {
        return sub(count.longValue());
    }
    /**
     * @param offset in bytes to subtract from the pointer.
     * @return a pointer to the object offset bytes before in memory than the current pointer.
     */
    @Override
    public MM_VerboseEventReportMemoryUsagePointer subOffset(long offset)
    {
        return cast(address - offset);
    }
    /**
     * @param offset in bytes to subtract from the pointer.
     * @return a pointer to the object offset bytes before in memory than the current pointer.
     */
    @Override
    public MM_VerboseEventReportMemoryUsagePointer subOffset(Scalar offset)
    {
        return subOffset(offset.longValue());
    }




    @Override
    public MM_VerboseEventReportMemoryUsagePointer untag(long mask)
    {
        // Clears every bit that is set in mask: untag(0xF) on 0x1237 gives 0x1230.
        return cast(address & ~mask);
    }

    @Override
    public MM_VerboseEventReportMemoryUsagePointer untag()
    {
        // Default mask is UDATA.SIZEOF - 1. With an 8-byte UDATA the mask is 7, so 0x100D becomes
        // 0x1008. This gives a clean low-bit mask only while UDATA.SIZEOF is a power of two.
        return untag(UDATA.SIZEOF-1);
    }

    @Override
	protected long sizeOfBaseType() 
	{
		// Element size, the same scale that add and sub multiply by.
		return MM_VerboseEventReportMemoryUsage.SIZEOF;
	}

/**
	 * @return the value of the _statistics field.
	 */
	@GeneratedFieldAccessor(offsetFieldName="__statisticsOffset_", declaredType="MM_MemoryStatistics*")
	public MM_MemoryStatisticsPointer _statistics()
	 throws CorruptDataException 
	{
		// Reads the pointer stored in the field, not the field's own address.
		long pointer = getPointerAtOffset(MM_VerboseEventReportMemoryUsage.__statisticsOffset_);
		return MM_MemoryStatisticsPointer.cast(pointer);
	}

	/**
	 * @return a PointerPointer pointing to the _statistics field.
	 */
	public PointerPointer _statisticsEA()
	 throws CorruptDataException 
	{
		// A zero base is refused rather than turned into a small address near zero. No memory is
		// read to form the result.
		if(address == 0) {
            throw new NullPointerDereference();
        }
		return PointerPointer.cast(address + MM_VerboseEventReportMemoryUsage.__statisticsOffset_);
	}

	/**
	 * @return the value of the _statistics_v1 field.
	 */
	@GeneratedFieldAccessor(offsetFieldName="__statisticsOffset_", declaredType="struct MM_MemoryStatistics*")
	public MM_MemoryStatisticsPointer _statistics_v1()
	 throws CorruptDataException 
	{
		// Same offset as _statistics, so both accessors read one field. Only the spelling of the
		// declared type differs.
		long pointer = getPointerAtOffset(MM_VerboseEventReportMemoryUsage.__statisticsOffset_);
		return MM_MemoryStatisticsPointer.cast(pointer);
	}

	/**
	 * @return a PointerPointer pointing to the _statistics_v1 field.
	 */
	public PointerPointer _statistics_v1EA()
	 throws CorruptDataException 
	{
		if(address == 0) {
            throw new NullPointerDereference();
        }
		return PointerPointer.cast(address + MM_VerboseEventReportMemoryUsage.__statisticsOffset_);
	}

}
