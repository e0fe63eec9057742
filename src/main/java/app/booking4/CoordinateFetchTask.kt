/*
 * Looks up an address's coordinates through the language settings' API and returns them as a
 * Location in Success; any exception is printed and returned unchanged as a Failure.
 */
package app.booking4

import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoutils.common.location.Location

class CoordinateFetchTask(
    private val languageSettings: LanguageSettings,
    private val address: String
) {

    suspend fun execute(): Result2<Location> = try {
        val coordinates = languageSettings.chronoApi.getCoordinates(address).await()
        val locationCoord = coordinates.response
        val latitude = locationCoord.latitude
        val longitude = locationCoord.longitude
        Success(Location(latitude, longitude))
    } catch (e: Exception) {
        e.printStackTrace()
        Failure(e)
    }
}
