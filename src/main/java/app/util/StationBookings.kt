/*
 * Converts backend car-share responses into app models by passing fields positionally, so the
 * argument order must match each model's constructor.
 */
package app.util

import app.meltario.MeltarioStation
import app.meltario.MeltarioStationBooking
import chrono.artm.quebec.chronoapiclient.data.rest.response.StationCustomerBookingResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.StationResponse
import chrono.artm.quebec.chronoutils.common.location.Location

/** One of the customer's station bookings (times in seconds, as the backend gives them). */
fun StationCustomerBookingResponse.toBookingSummary() = MeltarioStationBooking(
    reservationId, startDate, endDate, carId, carNo, current, upcoming, startDateNextRes,
    longitude, latitude, station, status, rentalID, address,
)

/**
 * The location is null unless both coordinates are present; one missing coordinate drops both.
 */
fun StationResponse.toStation() = MeltarioStation(
    stationId, stationNo, stationName,
    if (latitude != null && longitude != null) Location(latitude, longitude) else null,
)
