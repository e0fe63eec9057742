/*
 * Value holder for one trip id, with equality, hashing and text form based only on that id.
 */
package app.ticketing.validation;

public final class TripParams {
    public final long tripId;

    public TripParams(long tripId) {
        this.tripId = tripId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TripParams)) return false;
        TripParams other = (TripParams) o;
        return tripId == other.tripId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(tripId);
    }

    @Override
    public String toString() {
        // For trip 42 the text form reads Params(tripId=42).
        return new StringBuilder()
            .append("Params")
            .append("(tripId=")
            .append(tripId)
            .append(")")
            .toString();
    }
}
