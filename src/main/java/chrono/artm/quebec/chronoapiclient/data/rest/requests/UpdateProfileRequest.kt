/*
 * Profile update body using mostly French wire keys. Every field is nullable, so a caller can fill
 * only the settings it changes; isGeolocAllowed maps to autoriseSuiviGeo.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

class UpdateProfileRequest(
    @SerializedName("courriel")
    val email: String?,
    @SerializedName("motDePasse")
    val password: String?,
    @SerializedName("langue")
    val language: String?,
    @SerializedName("newsLetter")
    val areNewsLetterAllowed: Boolean?,
    @SerializedName("autoriseSuiviGeo")
    val isGeolocAllowed: Boolean?,
    @SerializedName("autoriseNotifGtfs")
    val areGepNotificationAllowed: Boolean?,
    @SerializedName("autoCreateMeltarioLorsaTia")
    val areLorsaTiaAllowed: Boolean?
)
