package app.datasource

import app.booking4.CoordinateFetchTask
import app.booking4.LanguageSettings
import app.booking4.PlaceFetchTask
import app.meltario.Place
import app.result.Result2
import chrono.artm.quebec.chronoutils.common.location.Location
import javax.inject.Inject

/** Places asked of the backend: the place at a point, and the point of an address. */
class NetworkPlaceDataSource @Inject constructor(private val languageSettings: LanguageSettings) {
    suspend fun fetchPlace(location: Location): Result2<Place> = PlaceFetchTask(languageSettings, location).execute()

    suspend fun searchPlace(query: String): Result2<Location> = CoordinateFetchTask(languageSettings, query).execute()
}
