/*
 * Holds the user profile returned by the API, mapping French and English JSON keys onto Kotlin
 * properties through Gson's SerializedName. Besides the tokens, email and language, it carries
 * four consent flags and an optional list of active partners. Equality and hashing are written by
 * hand over all nine properties, so two parsed profiles compare by content.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a key
 * missing from the JSON leaves an empty string, false or a null partner list.
 */
class UserProfileResponse(
        @SerializedName("notificationPushToken") val notificationToken: String = "",
        @SerializedName("jetonAnonyme") val anonymousToken: String = "",
        @SerializedName("courriel") val email: String = "",
        @SerializedName("langue") val language: String = "",
        @SerializedName("autoriseSuiviGeo") val isGeoLocIsAllowed: Boolean = false,
        @SerializedName("autoriseNotifGtfs") val areNotifGpsAllowed: Boolean = false,
        @SerializedName("newsLetter") val areNewsLetter: Boolean = false,
        @SerializedName("autoCreateMeltarioLorsaTia") val areLorsaTiaAllowed: Boolean = false,
        @SerializedName("activePartnerList") val activePartners: List<ActivePartnerResponse>? = null
) {

    override fun toString(): String {
        return "UserProfileResponse(notificationToken=$notificationToken, anonymousToken=$anonymousToken, email=$email, language=$language, isGeoLocIsAllowed=$isGeoLocIsAllowed, areNotifGpsAllowed=$areNotifGpsAllowed, areNewsLetter=$areNewsLetter, areLorsaTiaAllowed=$areLorsaTiaAllowed, activePartners=$activePartners)"
    }

    /**
     * Multiplies the running total by 31 before adding each field, with booleans as 1 or 0 and a
     * null partner list as 0; Int overflow wraps silently.
     */
    override fun hashCode() = (((((((notificationToken.hashCode() * 31 +
            anonymousToken.hashCode()) * 31 +
            email.hashCode()) * 31 +
            language.hashCode()) * 31 +
            (if (isGeoLocIsAllowed) 1 else 0)) * 31 +
            (if (areNotifGpsAllowed) 1 else 0)) * 31 +
            (if (areNewsLetter) 1 else 0)) * 31 +
            (if (areLorsaTiaAllowed) 1 else 0)) * 31 +
            (activePartners?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserProfileResponse) return false

        if (notificationToken != other.notificationToken) return false
        if (anonymousToken != other.anonymousToken) return false
        if (email != other.email) return false
        if (language != other.language) return false
        if (isGeoLocIsAllowed != other.isGeoLocIsAllowed) return false
        if (areNotifGpsAllowed != other.areNotifGpsAllowed) return false
        if (areNewsLetter != other.areNewsLetter) return false
        if (areLorsaTiaAllowed != other.areLorsaTiaAllowed) return false
        if (activePartners != other.activePartners) return false

        return true
    }
}
