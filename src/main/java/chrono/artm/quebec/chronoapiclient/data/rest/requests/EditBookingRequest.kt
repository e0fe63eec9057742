package chrono.artm.quebec.chronoapiclient.data.rest.requests

import config.annotations.Alias

/**
 * Holds only the notification flag, with no booking identifier in it.
 */
data class EditBookingRequest(
    @Alias("NotifyUser") private val hasNotification: Boolean
)
