package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Sealed, so instances come only from subclasses in this package and module. cancelOverlapBooking
 * defaults to false.
 */
sealed class ModifyMeltarioStationRequest(
    @Alias("reservationId") private val reservationId: Long,
    @Alias("action") private val action: Int,
    @Alias("startDateTime") private val startDateTime: Long,
    @Alias("endDateTime") private val endDateTime: Long,
    @Alias("cancelOverlapBooking") private val cancelOverlapBooking: Boolean = false,
)
