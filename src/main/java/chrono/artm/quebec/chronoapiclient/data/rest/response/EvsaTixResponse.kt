/*
 * Holds the booking state of one car as Gson maps it: endDate stays a raw string, and the
 * notification flag may be null.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class EvsaTixResponse(
    @SerializedName("carId")
    val carId: Long,
    @SerializedName("bookingId")
    val bookingId: Long,
    @SerializedName("inUse")
    val inUse: Boolean,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("isNotificationEnable")
    val hasNotification: Boolean?
)
