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

/**
 * Converts planner responses into Itinerary models and caches the last successful result together
 * with the origin and destination that produced it.
 */
class ItineraryLoader @Inject constructor(
    private val plannerRepository: PlannerRepository,
) {
    private var _itineraries: ItinerariesResult? = null

    var hasFetchedAtLeastOnce = false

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
        // A repository failure clears the cached result, so a failed fetch leaves no earlier
        // itineraries behind.
        return when( result) {
            is Success -> {
                val responseObjects = result.value.itineraries

                // A null itinerary or milestone entry throws here rather than being skipped; alert
                // entries are mapped without any null check.
                val itineraries = responseObjects?.map { responseObject ->
                    Itinerary(
                        responseObject!!.milestones.map{ milestoneObject ->
                            Milestone(
                                milestoneObject!!.dock,
                                milestoneObject!!.fromLatitude,
                                milestoneObject!!.fromLongitude,
                                milestoneObject!!.toLatitude,
                                milestoneObject!!.toLongitude,
                                milestoneObject!!.distance,
                                milestoneObject!!.duration,
                                milestoneObject!!.startTime,
                                milestoneObject!!.endTime,
                                milestoneObject!!.geometry,
                                milestoneObject!!.modeOfTransportation,
                                milestoneObject!!.transportationFeedName,
                                milestoneObject!!.destinationName,
                                milestoneObject!!.transportationName,
                                milestoneObject!!.type,
                                milestoneObject!!.points,
                                milestoneObject!!.color,
                                milestoneObject!!.code,
                                milestoneObject!!.isRealTime,
                                milestoneObject!!.milestoneAlerts.map { alertObject ->
                                    MilestoneAlert(
                                        alertObject.priority,
                                        alertObject.severity,
                                        alertObject.text,
                                        alertObject.shortText,
                                        alertObject.url,
                                        alertObject.cause,
                                    )
                                },
                            )
                        },
                        responseObject.endTime,
                        responseObject.startTime,
                        responseObject.totalCents,
                    )
                }

                // A null list becomes a Failure and leaves the previous cache untouched; an empty
                // list is still a Success.
                if (itineraries != null) {
                    // The origin and destination are kept with the list so readers know which
                    // request these itineraries answer.
                    _itineraries = ItinerariesResult(itineraries, origOption, destOption)
                    Success(_itineraries!!)
                } else {
                    Failure(
                        RuntimeException("Could not retrieve itineraries from data")
                    )
                }
            }
            is Failure -> {
                _itineraries = null
                Failure(result.error)
            }
        }
    }
}
