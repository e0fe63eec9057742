/*
 * Request to delete a reservation. It passes the DELETE code, the reservation id, the time range
 * and false for the overlap flag to the station request base. It also keeps its own copies of the
 * fields, which drive equality, hashing and text.
 */
package app.booking3;

import chrono.artm.quebec.chronoapiclient.data.rest.requests.ModifyMeltarioStationRequest;

import unnamed.ToStringHelper;

public final class CancelBookingRequest extends ModifyMeltarioStationRequest {
    public final int action;
    public final long endDateTime;
    public final long reservationId;
    public final long startDateTime;

    public CancelBookingRequest(long reservationId, long startDateTime, long endDateTime) {
        // The base takes the action code second and the overlap flag last; here the flag is always
        // false.
        super(reservationId, BookingAction.DELETE.getValue(), startDateTime, endDateTime, false);
        this.reservationId = reservationId;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.action = BookingAction.DELETE.getValue();
    }

    /** The times, for Kotlin callers: the Kotlin base keeps private properties of the same names. */
    public long getStartTime() {
        return this.startDateTime;
    }

    public long getEndTime() {
        return this.endDateTime;
    }

    /**
     * Equal only to another CancelBookingRequest with the same id, times and action; the base's
     * flag is not compared.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CancelBookingRequest) {
            CancelBookingRequest cancelBookingRequest = (CancelBookingRequest) obj;
            return this.reservationId == cancelBookingRequest.reservationId && this.startDateTime == cancelBookingRequest.startDateTime && this.endDateTime == cancelBookingRequest.endDateTime && this.action == cancelBookingRequest.action;
        }
        return false;
    }

    public int hashCode() {
        long reservationId = this.reservationId;
        // Each long is folded to an int by xoring its high and low halves, and the parts are
        // combined with 31: reservation id 5 folds to 5 and gives 155 before the start time is
        // added.
        int reservationHash = ((int) ((reservationId >>> 32) ^ reservationId)) * 31;
        long startDateTime = this.startDateTime;
        int startHash = (reservationHash + ((int) ((startDateTime >>> 32) ^ startDateTime))) * 31;
        long endDateTime = this.endDateTime;
        return ((startHash + ((int) ((endDateTime >>> 32) ^ endDateTime))) * 31) + this.action;
    }

    public String toString() {
        // Builds the field list up to "action=", then passes the builder, the action and a closing
        // parenthesis to ToStringHelper.
        return ToStringHelper.appendAndBuild(new StringBuilder("CancelMeltarioStationBookingResquest(reservationId=").append(this.reservationId).append(", startDateTime=").append(this.startDateTime).append(", endDateTime=").append(this.endDateTime).append(", action="), this.action, ")");
    }
}
