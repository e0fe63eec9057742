/*
 * Loads favorites from the Chrono API and maps each entry to Favorite, giving Success with the
 * list or Failure with the exception.
 */
package app.booking4

import app.compose.toFavorite
import app.meltario.Favorite
import app.result.Failure
import app.result.Result2
import app.result.Success

class FetchFavoritesLambda(private val service: ChronoApiHolder2) {
    suspend operator fun invoke(): Result2<List<Favorite>> {
        return try {
            val response = service.chronoApi.getFavorites().await()
            // A null response body makes !! throw, and the catch turns that into Failure.
            Success(response.response?.map { it.toFavorite() }!!)
        } catch (exception: Exception) {
            Failure(exception)
        }
    }
}
