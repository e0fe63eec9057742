/*
 * Holds a favorite's id and index as a FavoriteItem, both zero by default; index can be changed
 * later.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName
import favorite.FavoriteItem

data class UnknownFavoriteResponse(
    @SerializedName("utilisateurFavoriId") val id: Long = 0,
    @SerializedName("index") var index: Long = 0
) : FavoriteItem()
