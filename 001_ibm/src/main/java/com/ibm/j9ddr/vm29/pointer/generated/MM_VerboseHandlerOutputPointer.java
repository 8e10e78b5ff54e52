package com.ibm.j9ddr.vm29.pointer.generated;

import com.ibm.j9ddr.CorruptDataException;
import com.ibm.j9ddr.GeneratedFieldAccessor;
import com.ibm.j9ddr.GeneratedPointerClass;
import com.ibm.j9ddr.NullPointerDereference;
import com.ibm.j9ddr.vm29.pointer.AbstractPointer;
import com.ibm.j9ddr.vm29.pointer.PointerPointer;
import com.ibm.j9ddr.vm29.structure.MM_VerboseHandlerOutput;
import com.ibm.j9ddr.vm29.types.Scalar;
import com.ibm.j9ddr.vm29.types.UDATA;

/**
 * Pointer class for MM_VerboseHandlerOutput
 * 
 * THIS IS A GENERATED FILE - DO NOT MODIFY
 */
@GeneratedPointerClass(structureClass=com.ibm.j9ddr.vm29.structure.MM_VerboseHandlerOutput.class)
public class MM_VerboseHandlerOutputPointer extends MM_BasePointer {

    /**
     * Address-zero singleton. cast(0) hands back this object, so identity checks against NULL
     * hold.
     */
    public static final MM_VerboseHandlerOutputPointer NULL = new MM_VerboseHandlerOutputPointer(0);

    private static final boolean CACHE_FIELDS = false;
   	private static final boolean CACHE_CLASS = false;
    
    /**
     * Construct an MM_VerboseHandlerOutputPointer pointing to the same address as the supplied pointer.
     * The supplied pointer may be to any type.
     * @param pointer to cast to an MM_VerboseHandlerOutputPointer.
     */
    public static MM_VerboseHandlerOutputPointer cast(AbstractPointer pointer)
    {
        // Keeps only the address, with no check that it points at an MM_VerboseHandlerOutput.
        return cast(pointer.getAddress());
    }


    /**
     * Construct an MM_VerboseHandlerOutputPointer pointing to the same address as the supplied pointer.
     * The supplied pointer may be to any type.
     * @param pointer to cast to an MM_VerboseHandlerOutputPointer.
     */
    public static MM_VerboseHandlerOutputPointer cast(UDATA pointer)
    {
        return cast(pointer.longValue());
    }

    /**
     * Construct an MM_VerboseHandlerOutputPointer pointing to the same address as the supplied pointer.
     * The supplied address is used directly.
     * @param address to create a MM_VerboseHandlerOutputPointer for.
     */
    public static MM_VerboseHandlerOutputPointer cast(long address)
    {   
        // A zero address never gets a fresh instance.
        if (address == 0) {
            return NULL;
        }
        return new MM_VerboseHandlerOutputPointer(address);
    }

    protected MM_VerboseHandlerOutputPointer(long address) 
    {
        super(address);
    }
/**
     * @param count number of elements to advance the pointer.
     * @return a pointer to the element count valued elements further along in an array of MM_VerboseHandlerOutput
     */
    @Override
    public MM_VerboseHandlerOutputPointer add(long count)
    {
        // Scaled by SIZEOF: if SIZEOF were 40, add(2) would move 80 bytes. Overflow wraps
        // silently.
        return cast(address + (MM_VerboseHandlerOutput.SIZEOF * count));
    }

    /**
     * @param count number of elements to advance the pointer.
     * @return a pointer to the element count valued elements further along in an array of MM_VerboseHandlerOutput
     */
    @Override
    public MM_VerboseHandlerOutputPointer add(Scalar count)
    {
        return add(count.longValue());
    }

    /**
     * @param offset in bytes to add to the pointer.
     * @return a pointer to the object offset bytes further along in memory than the current pointer.
     */
    @Override
    public MM_VerboseHandlerOutputPointer addOffset(long offset)
    {
        // Raw byte offset; unlike add, nothing is multiplied.
        return cast(address + offset);
    }

    /**
     * @param offset in bytes to add to the pointer.
     * @return a pointer to the object offset bytes further along in memory than the current pointer.
     */
    @Override
    public MM_VerboseHandlerOutputPointer addOffset(Scalar offset)
    {
        return addOffset(offset.longValue());
    }



    /**
     * @param count number of elements to advance the pointer.
     * @return a pointer to the element count valued elements before in an array of MM_VerboseHandlerOutput
     */
    @Override
    public MM_VerboseHandlerOutputPointer sub(long count)
    {
        // Same scaling as add in the opposite direction. A result of zero yields NULL.
        return cast(address - (MM_VerboseHandlerOutput.SIZEOF * count));
    }
    /**
     * @param count number of elements to advance the pointer.
     * @return a pointer to the element count valued elements before in an array of MM_VerboseHandlerOutput
     */
    @Override
    public MM_VerboseHandlerOutputPointer sub(Scalar count)
    {
        return sub(count.longValue());
    }
    /**
     * @param offset in bytes to subtract from the pointer.
     * @return a pointer to the object offset bytes before in memory than the current pointer.
     */
    @Override
    public MM_VerboseHandlerOutputPointer subOffset(long offset)
    {
        return cast(address - offset);
    }
    /**
     * @param offset in bytes to subtract from the pointer.
     * @return a pointer to the object offset bytes before in memory than the current pointer.
     */
    @Override
    public MM_VerboseHandlerOutputPointer subOffset(Scalar offset)
    {
        return subOffset(offset.longValue());
    }




    @Override
    public MM_VerboseHandlerOutputPointer untag(long mask)
    {
        // Keeps only the address bits not set in mask, so a mask of 0 returns the same address.
        return cast(address & ~mask);
    }

    @Override
    public MM_VerboseHandlerOutputPointer untag()
    {
        // With a 4-byte UDATA the mask is 3, clearing the two lowest bits.
        return untag(UDATA.SIZEOF-1);
    }

    @Override
	protected long sizeOfBaseType() 
	{
		// Must equal the SIZEOF used by add and sub so both views of the element size agree.
		return MM_VerboseHandlerOutput.SIZEOF;
	}

/**
	 * @return the value of the _extensions field.
	 */
	@GeneratedFieldAccessor(offsetFieldName="__extensionsOffset_", declaredType="class MM_GCExtensionsBase*")
	public MM_GCExtensionsBasePointer _extensions()
	 throws CorruptDataException 
	{
		// Reads the base structure; the result is the value held in _extensions.
		long pointer = getPointerAtOffset(MM_VerboseHandlerOutput.__extensionsOffset_);
		return MM_GCExtensionsBasePointer.cast(pointer);
	}

	/**
	 * @return a PointerPointer pointing to the _extensions field.
	 */
	public PointerPointer _extensionsEA()
	 throws CorruptDataException 
	{
		// Only the zero address is rejected. Any other base gives a field address without touching
		// memory.
		if(address == 0) {
            throw new NullPointerDereference();
        }
		return PointerPointer.cast(address + MM_VerboseHandlerOutput.__extensionsOffset_);
	}

	/**
	 * @return the value of the _manager field.
	 */
	@GeneratedFieldAccessor(offsetFieldName="__managerOffset_", declaredType="class MM_VerboseManager*")
	public MM_VerboseManagerPointer _manager()
	 throws CorruptDataException 
	{
		long pointer = getPointerAtOffset(MM_VerboseHandlerOutput.__managerOffset_);
		return MM_VerboseManagerPointer.cast(pointer);
	}

	/**
	 * @return a PointerPointer pointing to the _manager field.
	 */
	public PointerPointer _managerEA()
	 throws CorruptDataException 
	{
		if(address == 0) {
            throw new NullPointerDereference();
        }
		return PointerPointer.cast(address + MM_VerboseHandlerOutput.__managerOffset_);
	}

	/**
	 * @return the value of the _mmOmrHooks field.
	 */
	@GeneratedFieldAccessor(offsetFieldName="__mmOmrHooksOffset_", declaredType="struct J9HookInterface**")
	public PointerPointer _mmOmrHooks()
	 throws CorruptDataException 
	{
		// The field is declared J9HookInterface**, so the stored double pointer comes back as a
		// PointerPointer. One more dereference reaches the J9HookInterface*.
		return PointerPointer.cast(getPointerAtOffset(MM_VerboseHandlerOutput.__mmOmrHooksOffset_));
	}

	/**
	 * @return a PointerPointer pointing to the _mmOmrHooks field.
	 */
	public PointerPointer _mmOmrHooksEA()
	 throws CorruptDataException 
	{
		if(address == 0) {
            throw new NullPointerDereference();
        }
		// Address of the _mmOmrHooks slot itself, one level above what _mmOmrHooks returns.
		return PointerPointer.cast(address + MM_VerboseHandlerOutput.__mmOmrHooksOffset_);
	}

	/**
	 * @return the value of the _mmPrivateHooks field.
	 */
	@GeneratedFieldAccessor(offsetFieldName="__mmPrivateHooksOffset_", declaredType="struct J9HookInterface**")
	public PointerPointer _mmPrivateHooks()
	 throws CorruptDataException 
	{
		// Same double-pointer shape as _mmOmrHooks, read from its own offset.
		return PointerPointer.cast(getPointerAtOffset(MM_VerboseHandlerOutput.__mmPrivateHooksOffset_));
	}

	/**
	 * @return a PointerPointer pointing to the _mmPrivateHooks field.
	 */
	public PointerPointer _mmPrivateHooksEA()
	 throws CorruptDataException 
	{
		if(address == 0) {
            throw new NullPointerDereference();
        }
		return PointerPointer.cast(address + MM_VerboseHandlerOutput.__mmPrivateHooksOffset_);
	}

	/**
	 * @return the value of the _omrVM field.
	 */
	@GeneratedFieldAccessor(offsetFieldName="__omrVMOffset_", declaredType="struct OMR_VM*")
	public OMR_VMPointer _omrVM()
	 throws CorruptDataException 
	{
		// Field value typed as OMR_VMPointer; a zero value goes through OMR_VMPointer.cast like
		// any other.
		long pointer = getPointerAtOffset(MM_VerboseHandlerOutput.__omrVMOffset_);
		return OMR_VMPointer.cast(pointer);
	}

	/**
	 * @return a PointerPointer pointing to the _omrVM field.
	 */
	public PointerPointer _omrVMEA()
	 throws CorruptDataException 
	{
		if(address == 0) {
            throw new NullPointerDereference();
        }
		return PointerPointer.cast(address + MM_VerboseHandlerOutput.__omrVMOffset_);
	}

}
