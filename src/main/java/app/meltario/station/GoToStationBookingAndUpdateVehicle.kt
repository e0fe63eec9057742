/*
 * Wraps a CancelBookingRequest in a navigation action; equality, hash code and text form all rest
 * on that request alone.
 */
package app.meltario.station

import app.booking3.CancelBookingRequest

class GoToStationBookingAndUpdateVehicle(val cancelRequest: CancelBookingRequest) : NoArgsDirections(0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoToStationBookingAndUpdateVehicle) return false

        // Two actions are equal exactly when their requests are equal.
        if (cancelRequest != other.cancelRequest) return false

        return true
    }

    override fun hashCode(): Int {
        return cancelRequest.hashCode()
    }

    override fun toString(): String {
        return "GoToStationBookingAndUpdateVehicle(cancelRequest=$cancelRequest)"
    }
}
