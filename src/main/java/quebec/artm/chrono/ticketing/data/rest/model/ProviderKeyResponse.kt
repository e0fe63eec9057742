/*
 * Reads the reponse key as a plain string, exposed as key.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

data class ProviderKeyResponse(
    @SerializedName("reponse")
    val key: String
)
