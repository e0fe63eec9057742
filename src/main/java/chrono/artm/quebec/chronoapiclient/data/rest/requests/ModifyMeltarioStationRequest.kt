package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Made only by its subclasses (cancel, finish, update); these fields are what is sent.
 * cancelOverlapBooking defaults to false.
 */
abstract class ModifyMeltarioStationRequest(
    @Alias("reservationId") private val reservationId: Long,
    @Alias("action") private val action: Int,
    @Alias("startDateTime") private val startDateTime: Long,
    @Alias("endDateTime") private val endDateTime: Long,
    @Alias("cancelOverlapBooking") private val cancelOverlapBooking: Boolean = false,
)
