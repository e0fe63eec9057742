/*
 * Writes the settings screen's language and three permission flags into the current profile and
 * saves it. It does nothing if there is no current profile. Every other field of the profile is
 * kept by copy.
 */
package app.settings2

import app.repository.UserSessionRepository

class ProfileSaver(private val viewModel: SettingViewModel) {
    suspend operator fun invoke() {
        val currentProfile = viewModel.profileProvider.getCurrentProfile()
        if (currentProfile != null) {
            (viewModel.profileProvider.chronoProfileRepository as UserSessionRepository).saveCredential(
                currentProfile.copy(
                    language = viewModel.profileName,
                    isGeoLocAllowed = viewModel.geoLocFlag.get(),
                    areNotifGpsAllowed = viewModel.notificationFlag.get(),
                    areLorsaTiaAllowed = viewModel.notificationFlexFlag.get()
                )
            )
        }
    }
}
