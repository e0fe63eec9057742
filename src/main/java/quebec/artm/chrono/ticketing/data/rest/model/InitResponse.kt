/*
 * Payment initialization result: client secret, identifier and status string, each read from the
 * JSON key of the same name.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

data class InitResponse(
    @SerializedName("clientSecret") val clientSecret: String,
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: String
)
