package util

import app.meltario.Schedule
import chrono.artm.quebec.chronoapiclient.data.rest.response.TripInfoResponse

/** A trip's passage at a stop, as the backend gives it, as a schedule; an unknown flag counts as false. */
fun toTripInfo(trip: TripInfoResponse): Schedule = Schedule(
    trip.agencyId, trip.routeId, trip.stopId, trip.tripId, trip.direction, trip.isAccessible,
    trip.bikesAllowed, trip.isRealTime, trip.isStopIgnore, trip.isCancel == true,
    trip.isInAdvance == true, trip.isLate == true, trip.trafficStatus, trip.trafficStatusDesc,
    trip.countDown, trip.time, trip.plannedTime,
)
