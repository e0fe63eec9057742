/*
 * Builds the create request that matches the favorite's kind (stop or Bixi), sends it through the
 * Chrono API and returns the favorite built from the reply, or a Failure holding any Exception
 * thrown on the way.
 */
package app.booking4

import app.meltario.BixiFavorite
import app.meltario.Favorite
import app.meltario.StopFavorite
import app.meltario.UnknownFavorite
import app.result.Result2 as Result
import chrono.artm.quebec.chronoapiclient.data.rest.requests.CreateBixiFavoriteRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.CreateStopFavoriteRequest
import app.result.Failure
import app.result.Success

class CreateFavoriteLambda(
    private val favorite: Favorite,
    private val repository: ChronoApiHolder2
) {
    suspend operator fun invoke(): Result<Favorite> {
        try {
            val request = when(favorite) {
                is StopFavorite -> CreateStopFavoriteRequest(favorite.agencyId, favorite.routeId, favorite.routeShortName, favorite.stopId, favorite.stopCode, favorite.direction)
                is BixiFavorite -> CreateBixiFavoriteRequest(favorite.agency, favorite.stationId)
                else -> TODO()
            }
            // The request's actionName goes in as a separate first argument next to the request
            // body.
            val result = repository.chronoApi.createFavorite(request.actionName, request).await()
            // A null response makes !! throw, which the catch turns into a Failure.
            val toto = result.response!!.toFavorite()
            return Success(toto)
        } catch (ex: Exception) {
            return Failure(ex)
        }
    }

}
