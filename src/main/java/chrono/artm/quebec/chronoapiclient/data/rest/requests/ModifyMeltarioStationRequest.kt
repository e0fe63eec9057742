package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

/**
 * Made only by its subclasses (cancel, finish, update); these fields are what is sent.
 * cancelOverlapBooking defaults to false.
 */
abstract class ModifyMeltarioStationRequest(
    @SerializedName("reservationId") private val reservationId: Long,
    @SerializedName("action") private val action: Int,
    @SerializedName("startDateTime") private val startDateTime: Long,
    @SerializedName("endDateTime") private val endDateTime: Long,
    @SerializedName("cancelOverlapBooking") private val cancelOverlapBooking: Boolean = false,
)
