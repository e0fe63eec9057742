package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * Every field is nullable with no default, so callers pass null explicitly for each field they
 * leave out. The wire keys are mostly French.
 */
class UpdateProfileRequest(
    @Alias("courriel")
    val email: String?,
    @Alias("motDePasse")
    val password: String?,
    @Alias("langue")
    val language: String?,
    @Alias("newsLetter")
    val areNewsLetterAllowed: Boolean?,
    @Alias("autoriseSuiviGeo")
    val isGeolocAllowed: Boolean?,
    @Alias("autoriseNotifGtfs")
    val areGepNotificationAllowed: Boolean?,
    @Alias("autoCreateMeltarioLorsaTia")
    val areLorsaTiaAllowed: Boolean?
)
