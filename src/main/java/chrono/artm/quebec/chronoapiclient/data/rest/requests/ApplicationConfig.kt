package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Every field defaults to an empty string, so it can be built with no arguments. notificationToken
 * is private, so set it through the constructor or copy().
 */
data class ApplicationConfig(
    @field:Alias("appareil")
    var applicationId: String = "",
    @field:Alias("app")
    var appName: String = "",
    @field:Alias("appVersion")
    var appVersion: String = "",
    @field:Alias("os")
    var os: String = "",
    @field:Alias("pushToken")
    private var notificationToken: String = ""
)
