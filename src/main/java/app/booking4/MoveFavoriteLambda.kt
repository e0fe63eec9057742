/*
 * Moves a favorite to a new position with one awaited API call. It returns Success(true), or a
 * Failure holding the raw exception.
 */
package app.booking4

import app.meltario.Favorite
import app.result.Failure
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.rest.requests.MoveFavoriteRequest

class MoveFavoriteLambda(
  private val favoriteRepository: ChronoApiHolder2,
  private val favoriteTarget: Favorite,
  private val position: Int
) {

  suspend operator fun invoke() = try {
    val requset = MoveFavoriteRequest(position)
    // The favorite's Long id is converted with toInt before it is used as the path value.
    favoriteRepository.chronoApi.moveFavorite(favoriteTarget.id.toInt(), requset).await()
    Success(true)
  } catch (e: Exception) {
    Failure(e)
  }

}
