/*
 * Gson reads a booking outcome here: a reservation id, a numeric error code and a message.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class StationBookedResponse(
    @SerializedName("reservationId") val reservationId: Long,
    @SerializedName("error") val error: Int,
    @SerializedName("message") val message: String
)
