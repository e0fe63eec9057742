/*
 * Gson-serialisable description of the app and device. Each property's JSON key comes from its
 * @SerializedName, so a Kotlin name such as userId maps to the key accountId.
 */
package quebec.artm.chrono.ticketing.domain.usecase.opus.support

import com.google.gson.annotations.SerializedName

/**
 * userId is the only nullable property, and mobilePlateform is the only one with a default.
 */
data class ApplicationConfig(
    @SerializedName("gtfsVersion")
    val gtfsVersion: String,
    @SerializedName("accountId")
    val userId: String?,
    @SerializedName("appVersion")
    val applicationVersion: String,
    @SerializedName("device")
    val device: String,
    @SerializedName("osVersion")
    val osVersion: String,
    @SerializedName("mobilePlateform")
    val mobilePlateform: String = "Android",
    @SerializedName("langProfile")
    val languageProfile: String,
    @SerializedName("langDevice")
    val languageDevice: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("opusVersionSDK")
    val opusVersion: String,
)
