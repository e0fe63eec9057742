package mapper

import app.meltario.ActivePartner
import app.meltario.UserProfile
import chrono.artm.quebec.chronoapiclient.data.rest.response.UserProfileResponse

/** The profile as the app keeps it; the password is never sent back, so it stays null. */
fun UserProfileResponse.toUserProfile(): UserProfile = UserProfile(
    notificationToken = notificationToken,
    anonymousToken = anonymousToken,
    email = email,
    language = language,
    isGeoLocAllowed = isGeoLocIsAllowed,
    areNotifGpsAllowed = areNotifGpsAllowed,
    areNewsLetterAllowed = areNewsLetter,
    areLorsaTiaAllowed = areLorsaTiaAllowed,
)

/** The partner services (bike share, car share) the account is linked to, by partner name. */
val UserProfileResponse.memberType: ActivePartner
    get() {
        val partners = activePartners.orEmpty()
        val meltario = partners.firstOrNull { it.name.equals("MELTARIO", ignoreCase = true) }
        return ActivePartner(
            isBixiConnected = partners.any { it.name.equals("BIXI", ignoreCase = true) },
            isMeltarioConnected = meltario != null,
            meltarioRefreshToken = meltario?.refreshToken.orEmpty(),
        )
    }
