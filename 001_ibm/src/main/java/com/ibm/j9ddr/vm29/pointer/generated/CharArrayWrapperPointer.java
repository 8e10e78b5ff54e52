package com.ibm.j9ddr.vm29.pointer.generated;

import com.ibm.j9ddr.CorruptDataException;
import com.ibm.j9ddr.GeneratedFieldAccessor;
import com.ibm.j9ddr.GeneratedPointerClass;
import com.ibm.j9ddr.NullPointerDereference;
import com.ibm.j9ddr.vm29.pointer.AbstractPointer;
import com.ibm.j9ddr.vm29.pointer.SelfRelativePointer;
import com.ibm.j9ddr.vm29.pointer.StructurePointer;
import com.ibm.j9ddr.vm29.pointer.U32Pointer;
import com.ibm.j9ddr.vm29.pointer.VoidPointer;
import com.ibm.j9ddr.vm29.structure.CharArrayWrapper;
import com.ibm.j9ddr.vm29.types.Scalar;
import com.ibm.j9ddr.vm29.types.U32;
import com.ibm.j9ddr.vm29.types.UDATA;

/**
 * Pointer class for struct CharArrayWrapper
 */
@GeneratedPointerClass(structureClass=CharArrayWrapper.class)
public class CharArrayWrapperPointer extends StructurePointer {
	
	public static final CharArrayWrapperPointer NULL = new CharArrayWrapperPointer(0);
	
	private static final boolean CACHE_FIELDS = false;
	private static final boolean CACHE_CLASS = false;
	
	protected CharArrayWrapperPointer(long address) {
		super(address);
	}

	/**
	 * @param structure
	 * @return a new CharArrayWrapperPointer, or NULL if structure is Scalar.NULL or zero address
	 */
	public static CharArrayWrapperPointer cast(AbstractPointer structure){
		return cast(structure.getAddress());
	}
	
	/**
	 * @param udata
	 * @return a new CharArrayWrapperPointer, or NULL if udata is Scalar.NULL
	 */
	public static CharArrayWrapperPointer cast(UDATA udata){
		return cast(udata.longValue());
	}
	
	/**
	 * @param address
	 * @return a new CharArrayWrapperPointer, or NULL if address is zero
	 */
	public static CharArrayWrapperPointer cast(long address){
		if (0 == address) {
			return NULL;
		}
		return new CharArrayWrapperPointer(address);
	}
	
	/**
	 * @param count
	 * @return a new pointer to (address + (SIZEOF * count))
	 */
	@Override
	public CharArrayWrapperPointer add(long count) {
		return cast(address + ((CharArrayWrapper.SIZEOF) * count));
	}
	
	/**
	 * @param count
	 * @return a new pointer to (address + (SIZEOF * count))
	 */
	@Override
	public CharArrayWrapperPointer add(Scalar count) {
		return add(count.longValue());
	}

	/**
	 * @param offset
	 * @return a new pointer to (address + offset)
	 */
	@Override
	public CharArrayWrapperPointer addOffset(long offset) {
		return cast(address + offset);
	}
	
	/**
	 * @param offset
	 * @return a new pointer to (address + offset)
	 */
	@Override
	public CharArrayWrapperPointer addOffset(Scalar offset) {
		return addOffset(offset.longValue());
	}

	/**
	 * @param count
	 * @return a new pointer to (address - (SIZEOF * count))
	 */
	@Override
	public CharArrayWrapperPointer sub(long count) {
		return cast(address - ((CharArrayWrapper.SIZEOF) * count));
	}
	
	/**
	 * @param count
	 * @return a new pointer to (address - (SIZEOF * count))
	 */
	@Override
	public CharArrayWrapperPointer sub(Scalar count) {
		return sub(count.longValue());
	}
	
	/**
	 * @param offset
	 * @return a new pointer to (address - offset)
	 */
	@Override
	public CharArrayWrapperPointer subOffset(long offset) {
		return cast(address - offset);
	}
	
	/**
	 * @param offset
	 * @return a new pointer to (address - offset)
	 */
	@Override
	public CharArrayWrapperPointer subOffset(Scalar offset) {
		return subOffset(offset.longValue());
	}
	
	/**
	 * @param mask
	 * @return a new pointer to (address & ~mask)
	 */
	@Override
	public CharArrayWrapperPointer untag(long mask) {
		return cast(address & ~mask);
	}
	
	/**
	 * @return a new pointer to untagged address using {@code UDATA.SIZEOF - 1} as mask
	 */
	@Override
	public CharArrayWrapperPointer untag() {
		return untag(UDATA.SIZEOF - 1);
	}
	
	@Override
	protected long sizeOfBaseType() {
		return CharArrayWrapper.SIZEOF;
	}

	/**
	 * @generated
	 */
	@GeneratedFieldAccessor(offsetFieldName="_objectSizeOffset_", declaredType="U32")
	public U32 objectSize()
		throws CorruptDataException
	{
		return new U32(getIntAtOffset(CharArrayWrapper._objectSizeOffset_));
	}
	
	public U32Pointer objectSizeEA() throws CorruptDataException {
		if (0 == address) throw new NullPointerDereference();
		return U32Pointer.cast(address + CharArrayWrapper._objectSizeOffset_);
	}
	/**
	 * @generated
	 */
	@GeneratedFieldAccessor(offsetFieldName="_romStringOffsetOffset_", declaredType="J9SRP")
	public VoidPointer romStringOffset()
		throws CorruptDataException
	{
		if(0L == address) throw new NullPointerDereference();
		long nextAddress = getIntAtOffset(CharArrayWrapper._romStringOffsetOffset_);
		if (0 == nextAddress) return VoidPointer.NULL;
		return VoidPointer.cast(address + ((CharArrayWrapper._romStringOffsetOffset_) + nextAddress));
	}
	
	public SelfRelativePointer romStringOffsetEA() throws CorruptDataException {
		if (0 == address) throw new NullPointerDereference();
		return SelfRelativePointer.cast(address + CharArrayWrapper._romStringOffsetOffset_);
	}
}
