/*
 * Requests an itinerary between two places, each given by an id plus optional coordinates, and
 * passes the times and trip options straight through. The awaited body's response field is wrapped
 * in Success and may be null. Any exception is printed and returned as Failure unmapped.
 */
package app.booking4

import app.result.Result2 as Result
import chrono.artm.quebec.chronoapiclient.data.rest.response.ItineraryResponse
import app.result.Failure
import app.result.Success

suspend fun fetchItinerary(
    dataSource: ItineraryDataSource,
    fromPlaceId: String,
    fromLat: Double?,
    fromLng: Double?,
    toPlaceId: String,
    toLat: Double?,
    toLng: Double?,
    arrivalTime: Long?,
    departureTime: Long?,
    wheelchair: Boolean,
    bikes: Boolean,
    walkOnly: Boolean,
    denseMode: Boolean,
    language: String
): Result<ItineraryResponse.Response?> {
    return try {
        // The order must match getItinerary's positional parameters, because many arguments share
        // a type and a swap would still compile.
        Success(
            dataSource.api.getItinerary(
                fromPlaceId, fromLat, fromLng,
                toPlaceId, toLat, toLng,
                arrivalTime, departureTime,
                wheelchair, bikes, walkOnly, denseMode,
                language
            ).await().response
        )
    } catch (e: Exception) {
        e.printStackTrace()
        Failure(e)
    }
}
