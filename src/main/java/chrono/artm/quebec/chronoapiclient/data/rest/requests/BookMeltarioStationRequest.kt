/*
 * Request body that books a car over a start and end time, with Gson keys identical to the
 * property names.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

/**
 * cancelOverlapBooking has no default, so every caller must choose explicitly how an overlapping
 * booking is handled.
 */
data class BookMeltarioStationRequest(
    @field:SerializedName("carId")
    private val carId: Long,
    @field:SerializedName("startDateTime")
    private val startDateTime: Long,
    @field:SerializedName("endDateTime")
    private val endDateTime: Long,
    @field:SerializedName("cancelOverlapBooking")
    private val cancelOverlapBooking: Boolean
)
