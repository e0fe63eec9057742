/*
 * Maps one suggestion JSON object onto properties; every field has a default, so a missing key
 * gives an empty string or false.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class SuggestionResponse(
    @SerializedName("nom") val name: String = "",
    @SerializedName("adresseSimple") val address: String = "",
    @SerializedName("lieuId") val placeId: String = "",
    @SerializedName("estTransit") val isTransitAddress: Boolean = false
)
