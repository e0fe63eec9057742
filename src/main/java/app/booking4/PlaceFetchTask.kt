/*
 * Resolves a location to a place in the settings' language, copying the response's address, place
 * id and transit flag into a Place; any exception is printed and returned as a Failure.
 */
package app.booking4

import app.meltario.Place
import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoutils.common.location.Location

class PlaceFetchTask(
    private val languageSettings: LanguageSettings,
    private val location: Location
) {

    suspend fun execute(): Result2<Place> =
        try {
            val place = languageSettings.chronoApi.getPlaces(location.latitude,
                    location.longitude,
                    languageSettings.language).await()
            val result = place.response
            Success(
                Place(
                    result.address,
                    result.placeId,
                    result.isTransitAddress
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Failure(e)
        }

}
