/*
 * Holds the clientSecret, id and status strings parsed by Gson. Gson can still leave these
 * non-null properties null if a key is absent.
 */
package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName

data class InitResponse(
    @SerializedName("clientSecret")
    val clientSecret: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: String,
)
