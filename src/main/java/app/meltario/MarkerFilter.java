/*
 * Immutable set of nine per-kind enabled flags for markers. The no-argument and int constructors
 * both give the default, where every flag is true except flex. copy builds a changed instance by
 * mixing its arguments with the old values under a bit mask. equals, hashCode and toString cover
 * all nine fields in declaration order, so filters with the same flags are equal and hash alike.
 */
package app.meltario;

public final class MarkerFilter {
    public final boolean busEnabled;
    public final boolean trainEnabled;
    public final boolean metroEnabled;
    public final boolean bixiEnabled;
    public final boolean ralriVioEnabled;
    public final boolean shuttleEnabled;
    public final boolean remEnabled;
    public final boolean flexEnabled;
    public final boolean meltarioStationEnabled;

    public MarkerFilter() {
        // Delegates to the int constructor, so new MarkerFilter() equals new MarkerFilter(5), or
        // the result for any other int.
        this(0);
    }

    /**
     * The int is ignored; the result always has flex false and the other eight flags true.
     */
    public MarkerFilter(int defaultsMarker) {
        this(true, true, true, true, true, true, true, false, true);
    }

    /**
     * Parameter order is the field order and also the bit order in copy. Since all nine are
     * boolean, swapped arguments still compile and silently swap two flags.
     */
    public MarkerFilter(boolean bus, boolean train, boolean metro, boolean bixi, boolean ralriVio, boolean shuttle, boolean rem, boolean flex, boolean meltarioStation) {
        super();
        this.busEnabled = bus;
        this.trainEnabled = train;
        this.metroEnabled = metro;
        this.bixiEnabled = bixi;
        this.ralriVioEnabled = ralriVio;
        this.shuttleEnabled = shuttle;
        this.remEnabled = rem;
        this.flexEnabled = flex;
        this.meltarioStationEnabled = meltarioStation;
    }

    /**
     * A set bit keeps the field from filter and ignores the matching argument, while a clear bit
     * takes the argument. Bits run bus=1, train=2, metro=4, bixi=8, ralriVio=16, shuttle=32,
     * rem=64, flex=128, meltarioStation=256. Example: flags 383 (511 minus 128) replaces only
     * flex.
     */
    public static MarkerFilter copy(MarkerFilter filter, boolean bus, boolean train, boolean metro, boolean bixi, boolean ralriVio, boolean shuttle, boolean rem, boolean flex, boolean meltarioStation, int flags) {
        // Each bit is tested on its own, so any combination works and bits above 256 change
        // nothing. For example, flags 1 keeps bus from filter and takes the other eight from the
        // arguments.
        if ((flags & 1) != 0) {
            bus = filter.busEnabled;
        }
        if ((flags & 2) != 0) {
            train = filter.trainEnabled;
        }
        if ((flags & 4) != 0) {
            metro = filter.metroEnabled;
        }
        if ((flags & 8) != 0) {
            bixi = filter.bixiEnabled;
        }
        if ((flags & 16) != 0) {
            ralriVio = filter.ralriVioEnabled;
        }
        if ((flags & 32) != 0) {
            shuttle = filter.shuttleEnabled;
        }
        if ((flags & 64) != 0) {
            rem = filter.remEnabled;
        }
        if ((flags & 128) != 0) {
            flex = filter.flexEnabled;
        }
        if ((flags & 256) != 0) {
            meltarioStation = filter.meltarioStationEnabled;
        }
        // Flags 511 rebuild filter exactly whatever the arguments, and flags 0 ignores filter and
        // uses only the arguments. filter is dereferenced for every set bit, so it must be
        // non-null whenever any of the nine bits is set.
        return new MarkerFilter(bus, train, metro, bixi, ralriVio, shuttle, rem, flex, meltarioStation);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarkerFilter)) {
            return false;
        }
        MarkerFilter otherFilter = (MarkerFilter) other;
        // Flags are compared in declaration order, returning false at the first difference;
        // hashCode uses the same nine fields.
        boolean mine = this.busEnabled;
        boolean theirs = otherFilter.busEnabled;
        if (mine != theirs) {
            return false;
        }
        mine = this.trainEnabled;
        theirs = otherFilter.trainEnabled;
        if (mine != theirs) {
            return false;
        }
        mine = this.metroEnabled;
        theirs = otherFilter.metroEnabled;
        if (mine != theirs) {
            return false;
        }
        mine = this.bixiEnabled;
        theirs = otherFilter.bixiEnabled;
        if (mine != theirs) {
            return false;
        }
        mine = this.ralriVioEnabled;
        theirs = otherFilter.ralriVioEnabled;
        if (mine != theirs) {
            return false;
        }
        mine = this.shuttleEnabled;
        theirs = otherFilter.shuttleEnabled;
        if (mine != theirs) {
            return false;
        }
        mine = this.remEnabled;
        theirs = otherFilter.remEnabled;
        if (mine != theirs) {
            return false;
        }
        mine = this.flexEnabled;
        theirs = otherFilter.flexEnabled;
        if (mine != theirs) {
            return false;
        }
        mine = this.meltarioStationEnabled;
        theirs = otherFilter.meltarioStationEnabled;
        if (mine != theirs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 0 or 1 after a multiply by 31, and int overflow wraps from the eighth
        // step. For the default filter the steps run 1, 32, 993, 30784, 954305, 29583456,
        // 917087137, then wrap to -1635069825 and end at 852442978.
        int result = this.busEnabled ? 1 : 0;
        int bit = this.trainEnabled ? 1 : 0;
        result = result * 31 + bit;
        bit = this.metroEnabled ? 1 : 0;
        result = result * 31 + bit;
        bit = this.bixiEnabled ? 1 : 0;
        result = result * 31 + bit;
        bit = this.ralriVioEnabled ? 1 : 0;
        result = result * 31 + bit;
        bit = this.shuttleEnabled ? 1 : 0;
        result = result * 31 + bit;
        bit = this.remEnabled ? 1 : 0;
        result = result * 31 + bit;
        bit = this.flexEnabled ? 1 : 0;
        result = result * 31 + bit;
        bit = this.meltarioStationEnabled ? 1 : 0;
        result = result * 31 + bit;
        return result;
    }

    @Override
    public final String toString() {
        boolean bus = this.busEnabled;
        boolean train = this.trainEnabled;
        boolean metro = this.metroEnabled;
        boolean bixi = this.bixiEnabled;
        boolean ralriVio = this.ralriVioEnabled;
        boolean shuttle = this.shuttleEnabled;
        boolean rem = this.remEnabled;
        boolean flex = this.flexEnabled;
        boolean meltarioStation = this.meltarioStationEnabled;
        // The prefix reads MarkerFilterConfig rather than the class name, each label gains an is
        // prefix, and rem prints as isREMEnabled, so anything that parses this text must use these
        // labels.
        StringBuilder sb = new StringBuilder("MarkerFilterConfig(isBusEnabled=");
        sb.append(bus);
        sb.append(", isTrainEnabled=");
        sb.append(train);
        sb.append(", isMetroEnabled=");
        sb.append(metro);
        sb.append(", isBixiEnabled=");
        sb.append(bixi);
        sb.append(", isRalriVioEnabled=");
        sb.append(ralriVio);
        sb.append(", isShuttleEnabled=");
        sb.append(shuttle);
        sb.append(", isREMEnabled=");
        sb.append(rem);
        sb.append(", isFlexEnabled=");
        sb.append(flex);
        sb.append(", isMeltarioStationEnabled=");
        sb.append(meltarioStation);
        sb.append(")");
        return sb.toString();
    }
}
