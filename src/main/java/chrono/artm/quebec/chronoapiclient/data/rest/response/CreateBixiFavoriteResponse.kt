/*
 * Maps a shared-vehicle favourite returned by the server into a BixiFavorite. Because every
 * constructor parameter has a default, Kotlin gives the class a no-argument constructor, so a key
 * missing from the JSON leaves zero or an empty string.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName
import app.meltario.BixiFavorite
import app.meltario.Favorite
import remote.FavoriteResponse

data class CreateBixiFavoriteResponse(
    @SerializedName("utilisateurVehiculePartageFavoriId") val id: Long = 0,
    @SerializedName("index") var index: Long = 0,
    @SerializedName("organisation") val agency: String = "",
    @SerializedName("codeIcone") val iconCode: String = "",
    @SerializedName("stationID") val stationId: String = ""
) : FavoriteResponse() {
   /**
    * Builds the favourite from the id, index, agency and station id.
    */
   override fun toFavorite(): Favorite = BixiFavorite(
       id = id,
       index = index,
       agency = agency,
       stationId = stationId,
   )
}
