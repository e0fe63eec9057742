/*
 * Holds a user's tokens, credentials, language and consent flags, all optional.
 */
package app.meltario

/**
 * Every field defaults to null, so a profile can be built from any subset of them; the Boolean?
 * flags keep an unset null apart from false.
 */
data class UserProfile(val notificationToken :String? = null, val anonymousToken :String? = null, val email :String? = null,
                       val password :String? = null, val language :String? = null, val isGeoLocAllowed :Boolean? = null,
                       val areNotifGpsAllowed :Boolean? = null, val areNewsLetterAllowed :Boolean? = null,
                       val areLorsaTiaAllowed :Boolean? = null)
