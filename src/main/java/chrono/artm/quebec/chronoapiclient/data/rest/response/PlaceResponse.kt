/*
 * Maps a place lookup result: simple address, place id, and whether it is a transit address.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class PlaceResponse(
    @SerializedName("adresseSimple")
    val address: String,
    @SerializedName("lieuId")
    val placeId: String,
    @SerializedName("estTransit")
    val isTransitAddress: Boolean
)
