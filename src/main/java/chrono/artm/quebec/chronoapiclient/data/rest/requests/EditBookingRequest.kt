/*
 * Gson body for editing a booking, carrying only the NotifyUser flag.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

data class EditBookingRequest(
    @SerializedName("NotifyUser") private val hasNotification: Boolean
)
