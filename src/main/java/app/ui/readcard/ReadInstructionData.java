/*
 * Immutable pair of flags, isBeta and hasHelp, with value equality, so two instances holding the
 * same flags are interchangeable. Both flags default to false in the no-argument constructor, and
 * copy builds a new instance that keeps either flag as chosen by a bit mask.
 */
package app.ui.readcard;

public final class ReadInstructionData {
    public final boolean hasHelp;

    public final boolean isBeta;

    public ReadInstructionData() {
        this(false, false);
    }

    /**
     * Bit 1 of the mask keeps the source's isBeta and bit 2 keeps its hasHelp; the source is read
     * only for set bits. Mask 3 returns an equal copy and ignores z and z2, mask 0 uses z and z2
     * as given.
     */
    public static ReadInstructionData copy(ReadInstructionData readInstructionData, boolean z, boolean z2, int i) {
        if ((i & 1) != 0) {
            z = readInstructionData.isBeta;
        }
        if ((i & 2) != 0) {
            z2 = readInstructionData.hasHelp;
        }
        return new ReadInstructionData(z, z2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadInstructionData)) {
            return false;
        }
        ReadInstructionData readInstructionData = (ReadInstructionData) obj;
        return this.isBeta == readInstructionData.isBeta && this.hasHelp == readInstructionData.hasHelp;
    }

    @Override
    public final int hashCode() {
        boolean z = this.isBeta;
        // Combines isBeta times 31 with hasHelp, giving four distinct hashes: 0, 1, 31 and 32.
        int i2 = (z ? 1 : 0) * 31;
        boolean z2 = this.hasHelp;
        return i2 + (z2 ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ReadInstructionDataModel(isBeta=" + this.isBeta + ", hasHelp=" + this.hasHelp + ")";
    }

    public ReadInstructionData(boolean z, boolean z2) {
        this.isBeta = z;
        this.hasHelp = z2;
    }
}
