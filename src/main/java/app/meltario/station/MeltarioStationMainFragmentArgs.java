/*
 * Carries one boolean navigation argument, removeCancelRequest, which the no-argument constructor
 * sets to false. equals, hashCode and toString depend only on that flag. The static defaultArgs
 * field is filled when the class loads, from CancelRequestArgsFactory.INSTANCE.
 */
package app.meltario.station;

import androidx.annotation.NonNull;

public final class MeltarioStationMainFragmentArgs {

    public static final CancelRequestArgsFactory defaultArgs;

    public final boolean removeCancelRequest;

    public MeltarioStationMainFragmentArgs() {
        this(false);
    }

    public MeltarioStationMainFragmentArgs(boolean removeCancelRequest) {
        this.removeCancelRequest = removeCancelRequest;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof MeltarioStationMainFragmentArgs))
            return false;
        final MeltarioStationMainFragmentArgs args = (MeltarioStationMainFragmentArgs) object;
        return removeCancelRequest == args.removeCancelRequest;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, which stays consistent with equals comparing only the
        // flag.
        return (removeCancelRequest ? 1 : 0);
    }

    @NonNull
    @Override
    public String toString() {
        return "MeltarioStationMainFragmentArgs(removeCancelRequest=" + removeCancelRequest + ')';
    }

    static {
        // Runs once, when the class is initialized.
        defaultArgs = CancelRequestArgsFactory.INSTANCE;
    }

}
