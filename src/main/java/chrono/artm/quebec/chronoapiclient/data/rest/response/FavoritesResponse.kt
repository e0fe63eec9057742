package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.b_2
import favorite.FavoriteItem

/**
 * response is nullable, so callers must handle an absent favorites list.
 */
data class FavoritesResponse(
    @b_2("reponse")
    val response: List<FavoriteItem>?
) : BaseResponse()
