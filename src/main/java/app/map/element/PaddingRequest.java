/*
 * Icon state carrying top and bottom padding ints; it compares both fields, hashes them as
 * topPadding * 31 + bottomPadding, and prints under the label NewPaddingRequest.
 */
package app.map.element;

public final class PaddingRequest extends BaseIconState {

    public final int topPadding;

    public final int bottomPadding;

    public PaddingRequest(int topPadding, int bottomPadding) {
        super(0);
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // A PaddingCommand with the same values is not equal, because this instanceof check
        // rejects it.
        if (!(other instanceof PaddingRequest)) return false;
        PaddingRequest paddingRequest
                = (PaddingRequest) other;
        if (topPadding != paddingRequest.topPadding) return false;
        return bottomPadding == paddingRequest.bottomPadding;
    }

    @Override
    public final int hashCode() {
        // For top 8 and bottom 16 the hash is 8 * 31 + 16 = 264; swapped, it is 16 * 31 + 8 = 504.
        return topPadding * 31 + bottomPadding;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NewPaddingRequest(topPadding=");
        sb.append(topPadding);
        sb.append(", bottomPadding=");
        sb.append(bottomPadding);
        sb.append(')');
        return sb.toString();
    }
}
