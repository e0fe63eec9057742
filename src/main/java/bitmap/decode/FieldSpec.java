package bitmap.decode;

// this contains a field's specifications, which shall always be the same, no matter its location in the bitmap
public final class FieldSpec {
    /**
     * Its logger is the one computeSize stops while resolving a variable size.
     */
    public final BitSlicer slicer;

    /**
     * offset and length locate the length prefix in bits; multiplier converts the prefix value
     * into a bit count.
     */
    public final int offset;
    public final int length;
    public final int multiplier;

    public FieldSpec(BitSlicer slicer, int offset, int length, int mlt) {
        this.slicer = slicer;

        this.offset = offset;
        this.length = length;
        this.multiplier = mlt;
    }
}
