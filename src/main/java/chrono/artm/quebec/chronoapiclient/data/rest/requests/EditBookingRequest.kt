package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Holds only the notification flag, with no booking identifier in it.
 */
data class EditBookingRequest(
    @Alias("NotifyUser") private val hasNotification: Boolean
)
