package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * Every field here is non-null, including the transit flag, which has no default.
 */
data class PlaceResponse(
    @Alias("adresseSimple")
    val address: String,
    @Alias("lieuId")
    val placeId: String,
    @Alias("estTransit")
    val isTransitAddress: Boolean
)
