package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Made only by its subclasses (cancel, finish, update), whose own fields are what is sent; these
 * are transient so as not to be sent twice. cancelOverlapBooking defaults to false.
 */
abstract class ModifyMeltarioStationRequest(
    @Transient @Alias("reservationId") private val reservationId: Long,
    @Transient @Alias("action") private val action: Int,
    @Transient @Alias("startDateTime") private val startDateTime: Long,
    @Transient @Alias("endDateTime") private val endDateTime: Long,
    @Transient @Alias("cancelOverlapBooking") private val cancelOverlapBooking: Boolean = false,
)
