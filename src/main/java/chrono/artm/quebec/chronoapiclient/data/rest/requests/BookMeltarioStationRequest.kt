package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * cancelOverlapBooking has no default, so every caller must choose it explicitly.
 */
data class BookMeltarioStationRequest(
    @field:Alias("carId")
    private val carId: Long,
    @field:Alias("startDateTime")
    private val startDateTime: Long,
    @field:Alias("endDateTime")
    private val endDateTime: Long,
    @field:Alias("cancelOverlapBooking")
    private val cancelOverlapBooking: Boolean
)
