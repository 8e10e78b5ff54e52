package com.ibm.j9ddr.vm29.pointer.generated;

import com.ibm.j9ddr.CorruptDataException;
import com.ibm.j9ddr.GeneratedFieldAccessor;
import com.ibm.j9ddr.GeneratedPointerClass;
import com.ibm.j9ddr.NullPointerDereference;
import com.ibm.j9ddr.vm29.pointer.AbstractPointer;
import com.ibm.j9ddr.vm29.pointer.PointerPointer;
import com.ibm.j9ddr.vm29.structure.MM_ParallelGlobalGCTask;
import com.ibm.j9ddr.vm29.types.Scalar;
import com.ibm.j9ddr.vm29.types.UDATA;

/**
 * Pointer class for MM_ParallelGlobalGCTask
 * 	Extends: MM_ParallelTaskPointer
 */
@GeneratedPointerClass(structureClass=MM_ParallelGlobalGCTask.class)
public class MM_ParallelGlobalGCTaskPointer extends MM_ParallelTaskPointer {
	
	public static final MM_ParallelGlobalGCTaskPointer NULL = new MM_ParallelGlobalGCTaskPointer(0);
	
	private static final boolean CACHE_FIELDS = false;
	private static final boolean CACHE_CLASS = false;
	
	protected MM_ParallelGlobalGCTaskPointer(long address) {
		super(address);
	}
	
	/**
	* @param Structure to cast
	* @return Pointer cast from the structure
	*/
	public static MM_ParallelGlobalGCTaskPointer cast(AbstractPointer structure) {
		return cast(structure.getAddress());
	}
	/**
	* @param Address to cast
	* @return Return null pointer if the address is 0 else the object
	*/
	public static MM_ParallelGlobalGCTaskPointer cast(UDATA udata) {
		return cast(udata.longValue());
	}
	/**
	* @param Address to cast
	* @return Return null pointer if the address is 0 else the object
	*/
	public static MM_ParallelGlobalGCTaskPointer cast(long address) {
		// Address 0 maps to the shared NULL instance.
		if (address == 0) {
			return NULL;
		}
		return new MM_ParallelGlobalGCTaskPointer(address);
	}
	/**
	* Adds an offset to the pointer
	*/
	@Override
	public MM_ParallelGlobalGCTaskPointer add(long offset) {
		// Strides by MM_ParallelGlobalGCTask.SIZEOF, not by the size of the parent
		// MM_ParallelTaskPointer type. This keeps steps through an array of this type on element
		// starts.
		return cast(address + MM_ParallelGlobalGCTask.SIZEOF * offset);			
	}
	/**
	* Adds an offset to the pointer
	*/
	@Override
	public MM_ParallelGlobalGCTaskPointer add(Scalar offset) {
		return add(offset.longValue());
	}
	/**
	* Adds an offset to the pointer
	*/
	@Override
	public MM_ParallelGlobalGCTaskPointer addOffset(long offset) {
		return cast(address + offset);			
	}
	/**
	* Adds an offset to the pointer
	*/
	@Override
	public MM_ParallelGlobalGCTaskPointer addOffset(Scalar offset) {
		return addOffset(offset.longValue());
	}
	/**
	* Subtracts an offset to the pointer
	*/
	@Override
	public MM_ParallelGlobalGCTaskPointer sub(long offset) {
		return cast(address - MM_ParallelGlobalGCTask.SIZEOF * offset);			
	}
	/**
	* Subtracts an offset to the pointer
	*/
	@Override
	public MM_ParallelGlobalGCTaskPointer sub(Scalar offset) {
		return sub(offset.longValue());
	}
	/**
	* Subtracts an offset to the pointer
	*/
	@Override
	public MM_ParallelGlobalGCTaskPointer subOffset(long offset) {
		return cast(address - offset);			
	}
	/**
	* Subtracts an offset to the pointer
	*/
	@Override
	public MM_ParallelGlobalGCTaskPointer subOffset(Scalar offset) {
		return subOffset(offset.longValue());
	}
	@Override
	public MM_ParallelGlobalGCTaskPointer untag(long mask) {
		return cast(address & ~mask);
	}
	@Override
	public MM_ParallelGlobalGCTaskPointer untag() {
		// Aligns down to UDATA size. With a 4-byte UDATA the mask is 3, so 0x1006 becomes 0x1004.
		return untag(UDATA.SIZEOF - 1);
	}

	/**
	* @return unsigned UDATA containing sizeof(MM_ParallelGlobalGCTask)
	*/
	@Override
	protected long sizeOfBaseType() {
		return MM_ParallelGlobalGCTask.SIZEOF;
	}
	
	/**
	 * The offset constant has a double underscore because the field name _collector already starts
	 * with one, following the _<field>Offset_ pattern seen in the other accessors.
	 */
	@GeneratedFieldAccessor(offsetFieldName="__collectorOffset_", declaredType="class MM_ParallelGlobalGC*")
	public MM_ParallelGlobalGCPointer _collector() throws CorruptDataException
	{
		long pointer = this.getPointerAtOffset(MM_ParallelGlobalGCTask.__collectorOffset_);
		return MM_ParallelGlobalGCPointer.cast(pointer);
		
	
	}
	
	/**
	 * A null base throws NullPointerDereference. Otherwise the result addresses the stored
	 * collector pointer, not the collector.
	 */
	public PointerPointer _collectorEA() throws CorruptDataException {
		if(address == 0) {
			throw new NullPointerDereference();
		} else {
			return PointerPointer.cast(address + MM_ParallelGlobalGCTask.__collectorOffset_);
		}		
	}
	
}
