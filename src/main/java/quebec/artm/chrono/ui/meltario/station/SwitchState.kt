/*
 * Maps each switch state to its pager page index: booking 0, reservations 1.
 */
package quebec.artm.chrono.ui.meltario.station

enum class SwitchState(val position: Int) {
    STATION_BOOKING_VIEW(0), RESERVATIONS_VIEW(1);

    companion object
}
