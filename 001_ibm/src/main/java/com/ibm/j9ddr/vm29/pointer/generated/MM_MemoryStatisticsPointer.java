/*
 * Gives typed read access to one MM_MemoryStatistics structure at a given address in a memory
 * image. Instances come only from the cast methods, which map address 0 to the shared NULL
 * instance. The arithmetic methods build new pointers rather than changing this one. Each field
 * has a value reader that loads from the structure's address plus that field's offset constant,
 * and an EA method that returns the field's own address as a typed pointer.
 */
package com.ibm.j9ddr.vm29.pointer.generated;

import com.ibm.j9ddr.CorruptDataException;
import com.ibm.j9ddr.GeneratedFieldAccessor;
import com.ibm.j9ddr.GeneratedPointerClass;
import com.ibm.j9ddr.NullPointerDereference;
import com.ibm.j9ddr.vm29.pointer.AbstractPointer;
import com.ibm.j9ddr.vm29.pointer.EnumPointer;
import com.ibm.j9ddr.vm29.pointer.StructurePointer;
import com.ibm.j9ddr.vm29.pointer.UDATAPointer;
import com.ibm.j9ddr.vm29.structure.MM_AllocationCategory$Enum;
import com.ibm.j9ddr.vm29.structure.MM_MemoryStatistics;
import com.ibm.j9ddr.vm29.structure.OMR$GC$AllocationCategory$Enum;
import com.ibm.j9ddr.vm29.types.Scalar;
import com.ibm.j9ddr.vm29.types.UDATA;

/**
 * Pointer class for MM_MemoryStatistics
 * 	Extends: StructurePointer
 */
@GeneratedPointerClass(structureClass=MM_MemoryStatistics.class)
public class MM_MemoryStatisticsPointer extends StructurePointer {
	
	/**
	 * Shared null instance returned by every cast of address 0, so one null pointer exists per
	 * type and can be compared by identity.
	 */
	public static final MM_MemoryStatisticsPointer NULL = new MM_MemoryStatisticsPointer(0);
	
	private static final boolean CACHE_FIELDS = false;
	private static final boolean CACHE_CLASS = false;
	
	/**
	 * Protected so callers go through cast, which keeps the zero-address-to-NULL rule.
	 */
	protected MM_MemoryStatisticsPointer(long address) {
		super(address);
	}
	
	/**
	* @param Structure to cast
	* @return Pointer cast from the structure
	*/
	public static MM_MemoryStatisticsPointer cast(AbstractPointer structure) {
		return cast(structure.getAddress());
	}
	/**
	* @param Address to cast
	* @return Return null pointer if the address is 0 else the object
	*/
	public static MM_MemoryStatisticsPointer cast(UDATA udata) {
		return cast(udata.longValue());
	}
	/**
	* @param Address to cast
	* @return Return null pointer if the address is 0 else the object
	*/
	public static MM_MemoryStatisticsPointer cast(long address) {
		// Also hit when arithmetic lands exactly on 0, so sub or untag can return NULL too.
		if (address == 0) {
			return NULL;
		}
		return new MM_MemoryStatisticsPointer(address);
	}
	/**
	* Adds an offset to the pointer
	*/
	@Override
	public MM_MemoryStatisticsPointer add(long offset) {
		// Scales by whole structures: if SIZEOF were 24, add(2) on 0x1000 gives 0x1000 + 48 =
		// 0x1030, while addOffset(2) gives 0x1002.
		return cast(address + MM_MemoryStatistics.SIZEOF * offset);			
	}
	/**
	* Adds an offset to the pointer
	*/
	@Override
	public MM_MemoryStatisticsPointer add(Scalar offset) {
		return add(offset.longValue());
	}
	/**
	* Adds an offset to the pointer
	*/
	@Override
	public MM_MemoryStatisticsPointer addOffset(long offset) {
		// Raw byte offset with no scaling, for stepping to a field or an unaligned address.
		return cast(address + offset);			
	}
	/**
	* Adds an offset to the pointer
	*/
	@Override
	public MM_MemoryStatisticsPointer addOffset(Scalar offset) {
		return addOffset(offset.longValue());
	}
	/**
	* Subtracts an offset to the pointer
	*/
	@Override
	public MM_MemoryStatisticsPointer sub(long offset) {
		return cast(address - MM_MemoryStatistics.SIZEOF * offset);			
	}
	/**
	* Subtracts an offset to the pointer
	*/
	@Override
	public MM_MemoryStatisticsPointer sub(Scalar offset) {
		return sub(offset.longValue());
	}
	/**
	* Subtracts an offset to the pointer
	*/
	@Override
	public MM_MemoryStatisticsPointer subOffset(long offset) {
		return cast(address - offset);			
	}
	/**
	* Subtracts an offset to the pointer
	*/
	@Override
	public MM_MemoryStatisticsPointer subOffset(Scalar offset) {
		return subOffset(offset.longValue());
	}
	@Override
	public MM_MemoryStatisticsPointer untag(long mask) {
		// Clears the masked low bits, for example mask 3 turns 0x1007 into 0x1004.
		return cast(address & ~mask);
	}
	@Override
	public MM_MemoryStatisticsPointer untag() {
		// Masks below the word size, so with an 8-byte UDATA the mask is 7 and 0x100F becomes
		// 0x1008.
		return untag(UDATA.SIZEOF - 1);
	}

	/**
	* @return unsigned UDATA containing sizeof(MM_MemoryStatistics)
	*/
	@Override
	protected long sizeOfBaseType() {
		return MM_MemoryStatistics.SIZEOF;
	}
	
	@GeneratedFieldAccessor(offsetFieldName="_allocatedOffset_", declaredType="uintptr_t")
	public UDATA allocated() throws CorruptDataException {
		// Reads one word-sized unsigned value at the field offset and wraps it as UDATA.
		return new UDATA(this.getUDATAAtOffset(MM_MemoryStatistics._allocatedOffset_));
	}
	
	public UDATAPointer allocatedEA() throws CorruptDataException {
		// A null base throws instead of returning a pointer equal to the bare offset.
		if(address == 0) {
			throw new NullPointerDereference();
		} else {
			return UDATAPointer.cast(address + MM_MemoryStatistics._allocatedOffset_);
		}		
	}
	
	@GeneratedFieldAccessor(offsetFieldName="_categoryOffset_", declaredType="enum OMR::GC::AllocationCategory::Enum")
	public long category() throws CorruptDataException {
		// The enum's size in the image picks how many bytes to read, so the same code works
		// whatever width the enum was stored with.
		if (OMR$GC$AllocationCategory$Enum.SIZEOF == 1) {
			return this.getByteAtOffset(MM_MemoryStatistics._categoryOffset_);
		} else if (OMR$GC$AllocationCategory$Enum.SIZEOF == 2) {
			return this.getShortAtOffset(MM_MemoryStatistics._categoryOffset_);
		} else if (OMR$GC$AllocationCategory$Enum.SIZEOF == 4) {
			return this.getIntAtOffset(MM_MemoryStatistics._categoryOffset_);
		} else if (OMR$GC$AllocationCategory$Enum.SIZEOF == 8) {
			return this.getLongAtOffset(MM_MemoryStatistics._categoryOffset_);
		} else {
			// Any size other than 1, 2, 4 or 8 fails with IllegalArgumentException, not
			// CorruptDataException, so callers catching only the latter will not stop it.
			throw new IllegalArgumentException("Unexpected ENUM size in core file");
		}
	}
	
	public EnumPointer categoryEA() throws CorruptDataException {
		if(address == 0) {
			throw new NullPointerDereference();
		} else {
			return EnumPointer.cast(address + MM_MemoryStatistics._categoryOffset_, OMR$GC$AllocationCategory$Enum.class);
		}		
	}
	
	/**
	 * Reads the same offset as category but sizes the read by MM_AllocationCategory$Enum, for
	 * images that use that enum type for this field.
	 */
	@GeneratedFieldAccessor(offsetFieldName="_categoryOffset_", declaredType="enum MM_AllocationCategory::Enum")
	public long category_v1() throws CorruptDataException {
		if (MM_AllocationCategory$Enum.SIZEOF == 1) {
			return this.getByteAtOffset(MM_MemoryStatistics._categoryOffset_);
		} else if (MM_AllocationCategory$Enum.SIZEOF == 2) {
			return this.getShortAtOffset(MM_MemoryStatistics._categoryOffset_);
		} else if (MM_AllocationCategory$Enum.SIZEOF == 4) {
			return this.getIntAtOffset(MM_MemoryStatistics._categoryOffset_);
		} else if (MM_AllocationCategory$Enum.SIZEOF == 8) {
			return this.getLongAtOffset(MM_MemoryStatistics._categoryOffset_);
		} else {
			throw new IllegalArgumentException("Unexpected ENUM size in core file");
		}
	}
	
	public EnumPointer category_v1EA() throws CorruptDataException {
		if(address == 0) {
			throw new NullPointerDereference();
		} else {
			// The returned pointer carries the MM_AllocationCategory$Enum class, so reads through
			// it use that enum's size.
			return EnumPointer.cast(address + MM_MemoryStatistics._categoryOffset_, MM_AllocationCategory$Enum.class);
		}		
	}
	
	@GeneratedFieldAccessor(offsetFieldName="_highwaterOffset_", declaredType="uintptr_t")
	public UDATA highwater() throws CorruptDataException {
		// Read the same way as allocated, one unsigned word at its own offset.
		return new UDATA(this.getUDATAAtOffset(MM_MemoryStatistics._highwaterOffset_));
	}
	
	public UDATAPointer highwaterEA() throws CorruptDataException {
		if(address == 0) {
			throw new NullPointerDereference();
		} else {
			return UDATAPointer.cast(address + MM_MemoryStatistics._highwaterOffset_);
		}		
	}
	
}
