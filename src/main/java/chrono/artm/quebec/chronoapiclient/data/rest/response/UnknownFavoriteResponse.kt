package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias
import favorite.FavoriteItem

data class UnknownFavoriteResponse(
    @Alias("utilisateurFavoriId") val id: Long = 0,
    @Alias("index") var index: Long = 0
) : FavoriteItem()
