package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * All three fields are non-null, so error and message are always present alongside reservationId.
 */
data class StationBookedResponse(
    @Alias("reservationId") val reservationId: Long,
    @Alias("error") val error: Int,
    @Alias("message") val message: String
)
