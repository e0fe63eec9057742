/*
 * An immutable pair of ints, top and bottom, that compares by value.
 */
package app.chrono.support;

import unnamed.ToStringHelper;

public final class TopBottomPair {

    public final int bottom;
    public final int top;

    /**
     * The arguments are taken top first, even though the fields are declared bottom first.
     */
    public TopBottomPair(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TopBottomPair)) {
            return false;
        }
        TopBottomPair topBottom = (TopBottomPair) other;
        return this.top == topBottom.top && this.bottom == topBottom.bottom;
    }

    public final int hashCode() {
        int result = this.top;
        // Top 2 and bottom 5 give 2·31 + 5 = 67, so (2, 5) and (5, 2) hash differently.
        return (result * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("TopBottom(top=").append(this.top).append(", bottom="), this.bottom, ")");
    }
}
