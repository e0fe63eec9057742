package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * All five values are required and sent under the keys given by Alias.
 */
class UpdatePushTokenRequest(
    @Alias("appareil")
    val device: String,
    @Alias("app")
    val app: String,
    @Alias("appVersion")
    val appVersion: String,
    @Alias("os")
    val os: String,
    @Alias("pushToken")
    val pushToken: String
)
