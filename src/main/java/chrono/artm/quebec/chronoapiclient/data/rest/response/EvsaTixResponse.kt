package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.b_2

/**
 * endDate stays an unparsed String, and only hasNotification among the flags is nullable.
 */
data class EvsaTixResponse(
    @b_2("carId")
    val carId: Long,
    @b_2("bookingId")
    val bookingId: Long,
    @b_2("inUse")
    val inUse: Boolean,
    @b_2("endDate")
    val endDate: String,
    @b_2("isNotificationEnable")
    val hasNotification: Boolean?
)
