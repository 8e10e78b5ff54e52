package com.ibm.j9ddr.vm29.pointer.generated;

import com.ibm.j9ddr.CorruptDataException;
import com.ibm.j9ddr.GeneratedFieldAccessor;
import com.ibm.j9ddr.GeneratedPointerClass;
import com.ibm.j9ddr.NullPointerDereference;
import com.ibm.j9ddr.vm29.pointer.AbstractPointer;
import com.ibm.j9ddr.vm29.pointer.EnumPointer;
import com.ibm.j9ddr.vm29.pointer.PointerPointer;
import com.ibm.j9ddr.vm29.pointer.UDATAPointer;
import com.ibm.j9ddr.vm29.structure.MM_YieldCollaborator;
import com.ibm.j9ddr.vm29.structure.MM_YieldCollaborator$ResumeEvent;
import com.ibm.j9ddr.vm29.types.Scalar;
import com.ibm.j9ddr.vm29.types.UDATA;

/**
 * Pointer class for MM_YieldCollaborator
 * 
 * THIS IS A GENERATED FILE - DO NOT MODIFY
 */
@GeneratedPointerClass(structureClass=com.ibm.j9ddr.vm29.structure.MM_YieldCollaborator.class)
public class MM_YieldCollaboratorPointer extends MM_BaseNonVirtualPointer {

    /**
     * Single object for address zero. cast(0) always returns it, so callers can compare against
     * NULL by reference.
     */
    public static final MM_YieldCollaboratorPointer NULL = new MM_YieldCollaboratorPointer(0);

    private static final boolean CACHE_FIELDS = false;
   	private static final boolean CACHE_CLASS = false;
    
    /**
     * Construct an MM_YieldCollaboratorPointer pointing to the same address as the supplied pointer.
     * The supplied pointer may be to any type.
     * @param pointer to cast to an MM_YieldCollaboratorPointer.
     */
    public static MM_YieldCollaboratorPointer cast(AbstractPointer pointer)
    {
        // Reinterprets the address; the source pointer's type is dropped.
        return cast(pointer.getAddress());
    }


    /**
     * Construct an MM_YieldCollaboratorPointer pointing to the same address as the supplied pointer.
     * The supplied pointer may be to any type.
     * @param pointer to cast to an MM_YieldCollaboratorPointer.
     */
    public static MM_YieldCollaboratorPointer cast(UDATA pointer)
    {
        return cast(pointer.longValue());
    }

    /**
     * Construct an MM_YieldCollaboratorPointer pointing to the same address as the supplied pointer.
     * The supplied address is used directly.
     * @param address to create a MM_YieldCollaboratorPointer for.
     */
    public static MM_YieldCollaboratorPointer cast(long address)
    {   
        // Zero is answered with NULL instead of a new instance.
        if (address == 0) {
            return NULL;
        }
        return new MM_YieldCollaboratorPointer(address);
    }

    protected MM_YieldCollaboratorPointer(long address) 
    {
        super(address);
    }
/**
     * @param count number of elements to advance the pointer.
     * @return a pointer to the element count valued elements further along in an array of MM_YieldCollaborator
     */
    @Override
    public MM_YieldCollaboratorPointer add(long count)
    {
        // Whole-structure step: if SIZEOF were 32, add(4) from 0x2000 gives 0x2080. Long overflow
        // wraps without error.
        return cast(address + (MM_YieldCollaborator.SIZEOF * count));
    }

    /**
     * @param count number of elements to advance the pointer.
     * @return a pointer to the element count valued elements further along in an array of MM_YieldCollaborator
     */
    @Override
    public MM_YieldCollaboratorPointer add(Scalar count)
    {
        return add(count.longValue());
    }

    /**
     * @param offset in bytes to add to the pointer.
     * @return a pointer to the object offset bytes further along in memory than the current pointer.
     */
    @Override
    public MM_YieldCollaboratorPointer addOffset(long offset)
    {
        // Byte offset, not multiplied by SIZEOF.
        return cast(address + offset);
    }

    /**
     * @param offset in bytes to add to the pointer.
     * @return a pointer to the object offset bytes further along in memory than the current pointer.
     */
    @Override
    public MM_YieldCollaboratorPointer addOffset(Scalar offset)
    {
        return addOffset(offset.longValue());
    }



    /**
     * @param count number of elements to advance the pointer.
     * @return a pointer to the element count valued elements before in an array of MM_YieldCollaborator
     */
    @Override
    public MM_YieldCollaboratorPointer sub(long count)
    {
        // Negative counts move forward, matching add with the sign flipped.
        return cast(address - (MM_YieldCollaborator.SIZEOF * count));
    }
    /**
     * @param count number of elements to advance the pointer.
     * @return a pointer to the element count valued elements before in an array of MM_YieldCollaborator
     */
    @Override
    public MM_YieldCollaboratorPointer sub(Scalar count)
    {
        return sub(count.longValue());
    }
    /**
     * @param offset in bytes to subtract from the pointer.
     * @return a pointer to the object offset bytes before in memory than the current pointer.
     */
    @Override
    public MM_YieldCollaboratorPointer subOffset(long offset)
    {
        return cast(address - offset);
    }
    /**
     * @param offset in bytes to subtract from the pointer.
     * @return a pointer to the object offset bytes before in memory than the current pointer.
     */
    @Override
    public MM_YieldCollaboratorPointer subOffset(Scalar offset)
    {
        return subOffset(offset.longValue());
    }




    @Override
    public MM_YieldCollaboratorPointer untag(long mask)
    {
        // Clears exactly the bits set in mask: 0x2005 with mask 0x7 gives 0x2000.
        return cast(address & ~mask);
    }

    @Override
    public MM_YieldCollaboratorPointer untag()
    {
        // Mask of UDATA.SIZEOF - 1. On an 8-byte UDATA that is 7, clearing the three lowest bits.
        return untag(UDATA.SIZEOF-1);
    }

    @Override
	protected long sizeOfBaseType() 
	{
		// Element size used by add and sub.
		return MM_YieldCollaborator.SIZEOF;
	}

/**
	 * @return the value of the _count field.
	 */
	@GeneratedFieldAccessor(offsetFieldName="__countOffset_", declaredType="volatile UDATA*")
	public UDATAPointer _count()
	 throws CorruptDataException 
	{
		// Declared volatile UDATA*, so this returns the stored pointer to a counter. The counter
		// itself is not read here.
		return UDATAPointer.cast(getPointerAtOffset(MM_YieldCollaborator.__countOffset_));
	}

	/**
	 * @return a PointerPointer pointing to the _count field.
	 */
	public PointerPointer _countEA()
	 throws CorruptDataException 
	{
		if(address == 0) {
            throw new NullPointerDereference();
        }
		return PointerPointer.cast(address + MM_YieldCollaborator.__countOffset_);
	}

	/**
	 * @return the value of the _mutex field.
	 */
	@GeneratedFieldAccessor(offsetFieldName="__mutexOffset_", declaredType="omrthread_monitor_t*")
	public PointerPointer _mutex()
	 throws CorruptDataException 
	{
		// Declared omrthread_monitor_t*, a pointer to a monitor handle. It therefore comes back as
		// an untyped PointerPointer rather than a monitor pointer.
		return PointerPointer.cast(getPointerAtOffset(MM_YieldCollaborator.__mutexOffset_));
	}

	/**
	 * @return a PointerPointer pointing to the _mutex field.
	 */
	public PointerPointer _mutexEA()
	 throws CorruptDataException 
	{
		if(address == 0) {
            throw new NullPointerDereference();
        }
		return PointerPointer.cast(address + MM_YieldCollaborator.__mutexOffset_);
	}

	/**
	 * @return the value of the _prev field.
	 */
	@GeneratedFieldAccessor(offsetFieldName="__prevOffset_", declaredType="class MM_YieldCollaborator*")
	public MM_YieldCollaboratorPointer _prev()
	 throws CorruptDataException 
	{
		long pointer = getPointerAtOffset(MM_YieldCollaborator.__prevOffset_);
		// Uses this class's own cast, so the link keeps the MM_YieldCollaboratorPointer type. A
		// zero link yields NULL.
		return cast(pointer);
	}

	/**
	 * @return a PointerPointer pointing to the _prev field.
	 */
	public PointerPointer _prevEA()
	 throws CorruptDataException 
	{
		if(address == 0) {
            throw new NullPointerDereference();
        }
		return PointerPointer.cast(address + MM_YieldCollaborator.__prevOffset_);
	}

	/**
	 * @return the value of the _resumeEvent field.
	 */
	@GeneratedFieldAccessor(offsetFieldName="__resumeEventOffset_", declaredType="enum MM_YieldCollaborator::ResumeEvent")
	public long _resumeEvent()
	 throws CorruptDataException 
	{
		// Read width follows the enum size recorded for ResumeEvent. Exactly one branch can match,
		// so the order of the tests does not matter. Narrow reads are widened to the long return
		// type.
		if (MM_YieldCollaborator$ResumeEvent.SIZEOF == 1) {
			return getByteAtOffset(MM_YieldCollaborator.__resumeEventOffset_);
		} else if (MM_YieldCollaborator$ResumeEvent.SIZEOF == 2) {
			return getShortAtOffset(MM_YieldCollaborator.__resumeEventOffset_);
		} else if (MM_YieldCollaborator$ResumeEvent.SIZEOF == 4) {
			return getIntAtOffset(MM_YieldCollaborator.__resumeEventOffset_);
		} else if (MM_YieldCollaborator$ResumeEvent.SIZEOF == 8) {
			return getLongAtOffset(MM_YieldCollaborator.__resumeEventOffset_);
		} else {
			// Any other size, such as 3, has no matching read. The call fails rather than read the
			// wrong width.
			throw new IllegalArgumentException("Unexpected ENUM size in core file");
		}
	}

	/**
	 * @return an EnumPointer pointing to the _resumeEvent field.
	 */
	public EnumPointer _resumeEventEA()
	 throws CorruptDataException 
	{
		if(address == 0) {
            throw new NullPointerDereference();
        }
		// Field address tagged with the ResumeEvent class; the enum is not read here.
		return EnumPointer.cast(address + MM_YieldCollaborator.__resumeEventOffset_, MM_YieldCollaborator$ResumeEvent.class);
	}

	/**
	 * @return the value of the _yieldCount field.
	 */
	@GeneratedFieldAccessor(offsetFieldName="__yieldCountOffset_", declaredType="volatile UDATA")
	public UDATA _yieldCount()
	 throws CorruptDataException 
	{
		// Copied into a new UDATA, so later changes to the field do not show through this value.
		return new UDATA(getUDATAAtOffset(MM_YieldCollaborator.__yieldCountOffset_));
	}

	/**
	 * @return a UDATAPointer pointing to the _yieldCount field.
	 */
	public UDATAPointer _yieldCountEA()
	 throws CorruptDataException 
	{
		// Only a zero base is refused. No memory is read to build the field address.
		if(address == 0) {
            throw new NullPointerDereference();
        }
		return UDATAPointer.cast(address + MM_YieldCollaborator.__yieldCountOffset_);
	}

	/**
	 * @return the value of the _yieldIndex field.
	 */
	@GeneratedFieldAccessor(offsetFieldName="__yieldIndexOffset_", declaredType="volatile UDATA")
	public UDATA _yieldIndex()
	 throws CorruptDataException 
	{
		// Same copy-out as _yieldCount, from a separate offset.
		return new UDATA(getUDATAAtOffset(MM_YieldCollaborator.__yieldIndexOffset_));
	}

	/**
	 * @return a UDATAPointer pointing to the _yieldIndex field.
	 */
	public UDATAPointer _yieldIndexEA()
	 throws CorruptDataException 
	{
		if(address == 0) {
            throw new NullPointerDereference();
        }
		return UDATAPointer.cast(address + MM_YieldCollaborator.__yieldIndexOffset_);
	}

}
