/*
 * Reads a single key string from the JSON "reponse" field using Gson.
 */
package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName

data class ProviderKeyResponse(
    @SerializedName("reponse")
    val key: String,
)
