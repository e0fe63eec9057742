/*
 * Holds the state of the settings screen. The notification, flex notification and geolocation
 * flags first take values from the settings preferences. The stored profile then overrides them
 * once it loads, and serviceFlag follows a remote config flag. AlertStateObserver is attached to
 * the three user flags, and ProfileSaver writes them back.
 */
package app.settings2

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.alert.AlertStateObserver
import app.config.ConfigKey
import app.dashboard.SessionManager
import app.flags.SettingsStore
import app.repository.ConfigRepository
import app.settings.AppPreferences
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SettingViewModel(
    application: Application,
    mSettings: SettingsStore,
    profileDataProvider: SessionManager,
    configRepository: ConfigRepository,
    sharedPreferenceManager: AppPreferences
) : BaseViewModel(application) {

    var configJob: Job? = null
    val settings: SettingsStore
    val profileProvider: SessionManager
    val configRepository: ConfigRepository
    val preferenceManager: AppPreferences
    @JvmField val notificationFlag: ObservableBoolean
    @JvmField val notificationFlexFlag: ObservableBoolean
    @JvmField val geoLocFlag: ObservableBoolean
    val serviceFlag: ObservableBoolean
    /**
     * Stays empty until the profile loads, and ProfileSaver stores it as the profile's language.
     */
    var profileName: String
    val events: MutableLiveData<Any?>
    var profileJob: Job? = null

    init {
        this.settings = mSettings
        this.profileProvider = profileDataProvider
        this.configRepository = configRepository
        this.preferenceManager = sharedPreferenceManager
        notificationFlag = ObservableBoolean()
        notificationFlexFlag = ObservableBoolean()
        geoLocFlag = ObservableBoolean()
        serviceFlag = ObservableBoolean()
        profileName = ""
        events = MutableLiveData()
        val callback = AlertStateObserver(this, 1)
        // Follow the bike service availability flag from the remote configuration
        launch {
            // Keeps collecting for as long as the launched job runs, so serviceFlag changes
            // whenever the remote flag does.
            this@SettingViewModel.configRepository.observeFlag(ConfigKey.BIXI_SERVICE_ENABLED).collect { enabled ->
                serviceFlag.set(enabled)
            }
        }
        // Each flag defaults to true when its key has never been stored.
        notificationFlag.set(mSettings.preferences.getBoolean("NOTIFICATION_KEY", true))
        // The callback is attached after the first set, so loading from preferences does not fire
        // it.
        notificationFlag.addOnPropertyChangedCallback(callback)
        val preferences = mSettings.preferences
        val notificationFlexEnabled: Boolean = preferences.getBoolean("NOTIFICATION_FLEX_KEY", true)
        notificationFlexFlag.set(notificationFlexEnabled)
        notificationFlexFlag.addOnPropertyChangedCallback(callback)
        val geoLocFlag2: Boolean = preferences.getBoolean("GEO_LOC_KEY", true)
        geoLocFlag.set(geoLocFlag2)
        geoLocFlag.addOnPropertyChangedCallback(callback)
        profileJob?.cancel()
        // Load the stored profile settings into the flags
        profileJob = launch {
            val currentProfile = profileProvider.getCurrentProfile()
            if (currentProfile != null) {
                profileName = currentProfile.language!!
                geoLocFlag.set(currentProfile.isGeoLocAllowed!!)
                notificationFlag.set(currentProfile.areNotifGpsAllowed!!)
                notificationFlexFlag.set(currentProfile.areLorsaTiaAllowed!!)
            }
        }
    }

    /** Saves the flags into the account's profile (AlertStateObserver runs it on each change). */
    suspend fun saveProfile() = ProfileSaver(this)()
}
