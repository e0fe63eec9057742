/*
 * Holds the six arguments of the planned-trip screen. FACTORY exposes
 * PlannedTripFragmentArgsFactory for building them from a Bundle.
 */
package app.transit

data class PlannedTripFragmentArgs(
    val tripId: Long,
    val gtfsTripId: String,
    val gtfsRouteId: String,
    val agencyId: Long,
    val stopId: String,
    val occurrence: Int
) {
    companion object {
        @JvmField
        val FACTORY = PlannedTripFragmentArgsFactory
    }
}
