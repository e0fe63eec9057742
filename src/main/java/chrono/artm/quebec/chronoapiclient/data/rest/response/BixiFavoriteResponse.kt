package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName
import favorite.FavoriteItem

//This response includes "organisation", "stationID", "utilisateurFavoriId"
data class BixiFavoriteResponse(
    @SerializedName("utilisateurFavoriId") val id: Long = 0,
    @SerializedName("index") var index: Long = 0,
    @SerializedName("organisation") val agency: String = "",
    @SerializedName("stationID") val stationId: String = ""
): FavoriteItem(FavoriteType.BIXI_FAVORITE)
