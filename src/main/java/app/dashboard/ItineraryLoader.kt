/*
 * Requests itineraries from the planner repository, converts each response itinerary with its
 * milestones and alerts into domain objects, and keeps the latest successful result together with
 * the origin and destination it answers. A failed request clears the stored result, so
 * itinerariesResult and cachedItineraries, which read the same backing field, become null. A
 * success with no itinerary list is reported as a failure without touching the stored value. The
 * loaded property is another name for hasFetchedAtLeastOnce, which is set only through it or
 * directly by callers, not by fetchItineraries.
 */
package app.dashboard

import app.meltario.PlanningAddress
import app.itinerary.Itinerary
import app.itinerary.Milestone
import app.itinerary.MilestoneAlert
import app.repository.PlannerRepository
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.schedule2.ItinerariesResult
import javax.inject.Inject

class ItineraryLoader @Inject constructor(
    private val plannerRepository: PlannerRepository,
) {
    /**
     * Single backing field read by both cachedItineraries and itinerariesResult, so setting
     * cachedItineraries changes what itinerariesResult returns.
     */
    private var _itineraries: ItinerariesResult? = null

    var hasFetchedAtLeastOnce = false

    /** The last itineraries found, with the ends of the request they answer (null once cleared). */
    var cachedItineraries: ItinerariesResult?
        get() = _itineraries
        set(value) { _itineraries = value }
    val itinerariesResult: ItinerariesResult? get() = _itineraries
    var loaded: Boolean
        get() = hasFetchedAtLeastOnce
        set(value) { hasFetchedAtLeastOnce = value }

    /** Whether the result list shows the bicycle itineraries rather than the transit ones. */
    var isBike = false

    suspend fun fetchItineraries(
        origOption: PlanningAddress?,
        destOption: PlanningAddress?,
        startTime: Long?,
        endTime: Long?,
        wheelchairAccessible: Boolean,
        bikeFriendly: Boolean,
        walkOnly: Boolean,
        ignoreTimetables: Boolean,
        locale: String?,
    ): Result2<ItinerariesResult> {
        // Every option is passed straight through unchanged, including null endpoints and times.
        val result = plannerRepository.getItineraries(
            origOption,
            destOption,
            startTime,
            endTime,
            wheelchairAccessible,
            bikeFriendly,
            walkOnly,
            ignoreTimetables, // ignoreTimetables
            locale
        )
        return when( result) {
            is Success -> {
                val responseObjects = result.value.itineraries

                // A null itinerary list in the response yields null here, which is handled as a
                // failure below. A null entry inside the list or a null milestone throws
                // NullPointerException through the !! operators.
                val itineraries = responseObjects?.map { responseObject ->
                    Itinerary(
                        milestones = responseObject!!.milestones.map{ milestoneObject ->
                            Milestone(
                                milestoneObject!!.summary,
                                milestoneObject!!.distanceMeters,
                                milestoneObject!!.durationSeconds,
                                milestoneObject!!.departureLatitude,
                                milestoneObject!!.departureLongitude,
                                milestoneObject!!.arrivalLatitude,
                                milestoneObject!!.arrivalLongitude,
                                milestoneObject!!.departureTime,
                                milestoneObject!!.arrivalTime,
                                milestoneObject!!.departureStop,
                                milestoneObject!!.arrivalStop,
                                milestoneObject!!.routeShortName,
                                milestoneObject!!.directionTransit,
                                milestoneObject!!.agency,
                                milestoneObject!!.color,
                                milestoneObject!!.vehicleType,
                                milestoneObject!!.mode,
                                milestoneObject!!.polylinePoints,
                                milestoneObject!!.isTransit,
                                milestoneObject!!.alerts.map { alertObject ->
                                    MilestoneAlert(
                                        alertObject.title,
                                        alertObject.stopId,
                                        alertObject.routeId,
                                        alertObject.agency,
                                        alertObject.code,
                                        alertObject.message,
                                    )
                                },
                            )
                        },
                        departureTime = responseObject.departureTime,
                        arrivalTime = responseObject.arrivalTime,
                        textDuration = responseObject.textDuration,
                    )
                }

                // Only a converted list is stored, and the stored result records origOption and
                // destOption so later readers know which request it answers. An empty list still
                // counts as success.
                if (itineraries != null) {
                    _itineraries = ItinerariesResult(itineraries, origOption, destOption)
                    Success(_itineraries!!)
                } else {
                    // The previous stored result is kept in this case, unlike on a repository
                    // failure.
                    Failure(
                        RuntimeException("Could not retrieve itineraries from data")
                    )
                }
            }
            is Failure -> {
                // Clearing here means a failed request does not leave the itineraries of an
                // earlier request visible.
                _itineraries = null
                Failure(result.error)
            }
        }
    }
}
