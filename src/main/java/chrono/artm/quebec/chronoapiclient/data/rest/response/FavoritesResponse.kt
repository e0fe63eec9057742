/*
 * Nullable "reponse" list; FavoriteDeserializer can turn each element into a concrete
 * FavoriteItem.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName
import favorite.FavoriteItem

data class FavoritesResponse(
    @SerializedName("reponse")
    val response: List<FavoriteItem>?
) : BaseResponse()
