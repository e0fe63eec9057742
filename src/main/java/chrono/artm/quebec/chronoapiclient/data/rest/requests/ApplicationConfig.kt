/*
 * Describes the device and app; Gson nests it inside ChronoLoginRequest under the "configuration"
 * key.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to "", which permits a no-argument construction, and the private push
 * token can only be set through the constructor.
 */
data class ApplicationConfig(
    @field:SerializedName("appareil")
    var applicationId: String = "",
    @field:SerializedName("app")
    var appName: String = "",
    @field:SerializedName("appVersion")
    var appVersion: String = "",
    @field:SerializedName("os")
    var os: String = "",
    @field:SerializedName("pushToken")
    private var notificationToken: String = ""
)
