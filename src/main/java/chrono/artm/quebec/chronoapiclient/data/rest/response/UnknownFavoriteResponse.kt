package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.Alias
import favorites.FavoriteItem

data class UnknownFavoriteResponse(
    @Alias("utilisateurFavoriId") val id: Long = 0,
    @Alias("index") var index: Long = 0
) : FavoriteItem()
