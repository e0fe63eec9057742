/*
 * Command carrying top and bottom padding ints; it compares both fields, hashes them as topPadding
 * * 31 + bottomPadding, and prints under the label NewPaddingCommand.
 */
package app.map.element;

public final class PaddingCommand extends BaseCommand {

    public final int topPadding;

    public final int bottomPadding;

    public PaddingCommand(int topPadding, int bottomPadding) {
        super(0);
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaddingCommand)) return false;
        PaddingCommand paddingCommand
                = (PaddingCommand) other;
        if (topPadding != paddingCommand.topPadding) return false;
        return bottomPadding == paddingCommand.bottomPadding;
    }

    @Override
    public final int hashCode() {
        // For top 10 and bottom 20 the hash is 10 * 31 + 20 = 330; swapped, it is 20 * 31 + 10 =
        // 630, so the order of the fields matters.
        return topPadding * 31 + bottomPadding;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NewPaddingCommand(topPadding=");
        sb.append(topPadding);
        sb.append(", bottomPadding=");
        sb.append(bottomPadding);
        sb.append(')');
        return sb.toString();
    }
}
