package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

/**
 * All five values are required and sent under the keys given by SerializedName.
 */
class UpdatePushTokenRequest(
    @SerializedName("appareil")
    val device: String,
    @SerializedName("app")
    val app: String,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("pushToken")
    val pushToken: String
)
