package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * All parameters have defaults, so a no-argument constructor exists on the JVM.
 */
data class SuggestionResponse(
    @Alias("nom") val name: String = "",
    @Alias("adresseSimple") val address: String = "",
    @Alias("lieuId") val placeId: String = "",
    @Alias("estTransit") val isTransitAddress: Boolean = false
)
