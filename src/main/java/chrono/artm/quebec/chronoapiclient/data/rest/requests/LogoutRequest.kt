package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Holds only the device id, with no user identifier in it.
 */
data class LogoutRequest(
    @Alias("Appareil") private val deviceId: String
)
