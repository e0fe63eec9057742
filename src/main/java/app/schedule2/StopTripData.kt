/*
 * Holds one stop of a trip: its id, a reassignable name, schedule text and flags.
 */
package app.schedule2

         data class StopTripData(val stopId: String, var stopName: String, val schedule: String, val highlight: Boolean, val isRealtime: Boolean, val isStopIgnore: Boolean) {
 
}
