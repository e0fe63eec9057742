/*
 * Request to change a reservation's time range, optionally cancelling bookings that overlap it.
 * The four-argument constructor fixes the action to MODIFY and delegates to the five-argument one,
 * which accepts any action code. Both pass every field to the station request base and keep copies
 * that decide equality, hashing and text.
 */
package app.booking3;

import chrono.artm.quebec.chronoapiclient.data.rest.requests.ModifyMeltarioStationRequest;

import unnamed.ToStringHelper;

public final class UpdateBookingRequest extends ModifyMeltarioStationRequest {
    public final int action;
    public final boolean cancelOverlapBooking;
    public final long endDateTime;
    public final long reservationId;
    public final long startDateTime;

    public UpdateBookingRequest(long reservationId, long startDateTime, long endDateTime, boolean cancelOverlapBooking) {
        // Default path for changes: action code 1.
        this(reservationId, BookingAction.MODIFY.getValue(), startDateTime, endDateTime, cancelOverlapBooking);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UpdateBookingRequest) {
            UpdateBookingRequest updateBookingRequest = (UpdateBookingRequest) obj;
            // Unlike the cancel and finish requests, the overlap flag takes part in equality, so
            // two requests that differ only in that flag are unequal.
            return this.reservationId == updateBookingRequest.reservationId && this.startDateTime == updateBookingRequest.startDateTime && this.endDateTime == updateBookingRequest.endDateTime && this.cancelOverlapBooking == updateBookingRequest.cancelOverlapBooking && this.action == updateBookingRequest.action;
        }
        return false;
    }

    public int hashCode() {
        long reservationId = this.reservationId;
        int reservationHash = ((int) ((reservationId >>> 32) ^ reservationId)) * 31;
        long startDateTime = this.startDateTime;
        int startHash = (reservationHash + ((int) ((startDateTime >>> 32) ^ startDateTime))) * 31;
        long endDateTime = this.endDateTime;
        int endHash = (startHash + ((int) ((endDateTime >>> 32) ^ endDateTime))) * 31;
        // The flag enters the hash as 1 or 0 between the end time and the action: with endHash 310
        // and action 1, true gives (310 + 1) * 31 + 1 = 9642.
        int cancelOverlap = this.cancelOverlapBooking ? 1 : 0;
        if (cancelOverlap != 0) {
            cancelOverlap = 1;
        }
        return ((endHash + cancelOverlap) * 31) + this.action;
    }

    public String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("UpdateMeltarioStationBookingRequest(reservationId=").append(this.reservationId).append(", startDateTime=").append(this.startDateTime).append(", endDateTime=").append(this.endDateTime).append(", cancelOverlapBooking=").append(this.cancelOverlapBooking).append(", action="), this.action, ")");
    }

    /**
     * Takes the action code as given; nothing limits it to the BookingAction codes.
     */
    public UpdateBookingRequest(long reservationId, int action, long startDateTime, long endDateTime, boolean cancelOverlapBooking) {
        super(reservationId, action, startDateTime, endDateTime, cancelOverlapBooking);
        this.reservationId = reservationId;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.cancelOverlapBooking = cancelOverlapBooking;
        this.action = action;
    }
}
