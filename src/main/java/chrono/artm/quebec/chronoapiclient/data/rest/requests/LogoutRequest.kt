/*
 * Gson body for logout, naming the device by its id under Appareil.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("Appareil") private val deviceId: String
)
