/*
 * Immutable value holding four boolean network flags: connected, validated, metered and
 * notRoaming. equals compares all four, hashCode folds them with a 31 multiplier, and toString
 * prints them with is-prefixed labels. Two states with the same flags are therefore equal and hash
 * alike.
 */
package app.constraints;

public final class NetworkState {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        super();
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState otherState = (NetworkState) other;
        // The flags are compared in declaration order, and the method returns false at the first
        // mismatch.
        boolean mine = this.connected;
        boolean theirs = otherState.connected;
        if (mine != theirs) {
            return false;
        }
        mine = this.validated;
        theirs = otherState.validated;
        if (mine != theirs) {
            return false;
        }
        mine = this.metered;
        theirs = otherState.metered;
        if (mine != theirs) {
            return false;
        }
        mine = this.notRoaming;
        theirs = otherState.notRoaming;
        if (mine != theirs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 0 or 1 after a multiply by 31. For example, connected and validated true
        // with the rest false gives 1, 32, 992, 30752; all true gives at most 30784, so there is
        // no overflow.
        int result = this.connected ? 1 : 0;
        int bit = this.validated ? 1 : 0;
        result = result * 31 + bit;
        bit = this.metered ? 1 : 0;
        result = result * 31 + bit;
        bit = this.notRoaming ? 1 : 0;
        result = result * 31 + bit;
        return result;
    }

    @Override
    public final String toString() {
        boolean connected = this.connected;
        boolean validated = this.validated;
        boolean metered = this.metered;
        boolean notRoaming = this.notRoaming;
        // The labels gain an is prefix the fields lack, e.g. NetworkState(isConnected=true,
        // isValidated=false, isMetered=false, isNotRoaming=true).
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(connected);
        sb.append(", isValidated=");
        sb.append(validated);
        sb.append(", isMetered=");
        sb.append(metered);
        sb.append(", isNotRoaming=");
        sb.append(notRoaming);
        sb.append(")");
        return sb.toString();
    }
}
