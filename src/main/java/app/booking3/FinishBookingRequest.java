/*
 * Request to release a reservation, built like the cancel request but with the RELEASE code; its
 * id, time range and action are kept locally and drive equals, hashCode and toString.
 */
package app.booking3;

import chrono.artm.quebec.chronoapiclient.data.rest.requests.ModifyMeltarioStationRequest;

import unnamed.ToStringHelper;

public final class FinishBookingRequest extends ModifyMeltarioStationRequest {
    public final int action;
    public final long endDateTime;
    public final long reservationId;
    public final long startDateTime;

    public FinishBookingRequest(long reservationId, long startDateTime, long endDateTime) {
        // The overlap flag is fixed at false for this request.
        super(reservationId, BookingAction.RELEASE.getValue(), startDateTime, endDateTime, false);
        this.reservationId = reservationId;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.action = BookingAction.RELEASE.getValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FinishBookingRequest) {
            FinishBookingRequest finishBookingRequest = (FinishBookingRequest) obj;
            // Two finish requests match when id, start, end and action all match; other request
            // types never match, even with the same fields.
            return this.reservationId == finishBookingRequest.reservationId && this.startDateTime == finishBookingRequest.startDateTime && this.endDateTime == finishBookingRequest.endDateTime && this.action == finishBookingRequest.action;
        }
        return false;
    }

    public int hashCode() {
        // Same hash scheme as the cancel request: fold each long with its upper 32 bits, multiply
        // by 31 between fields and add the action last, so with action 2 the result is 2 more than
        // a cancel request with equal fields.
        long reservationId = this.reservationId;
        int reservationHash = ((int) ((reservationId >>> 32) ^ reservationId)) * 31;
        long startDateTime = this.startDateTime;
        int startHash = (reservationHash + ((int) ((startDateTime >>> 32) ^ startDateTime))) * 31;
        long endDateTime = this.endDateTime;
        return ((startHash + ((int) ((endDateTime >>> 32) ^ endDateTime))) * 31) + this.action;
    }

    public String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("FinishMeltarioStationBookingRequest(reservationId=").append(this.reservationId).append(", startDateTime=").append(this.startDateTime).append(", endDateTime=").append(this.endDateTime).append(", action="), this.action, ")");
    }
}
