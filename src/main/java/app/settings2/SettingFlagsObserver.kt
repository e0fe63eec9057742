package app.settings2

import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import kotlinx.coroutines.launch

/**
 * The settings' side ([type] 1) of AlertStateObserver, whose type 0 serves the alert form: on any
 * change of a flag, [any] (the SettingViewModel) saves the flags into the account's profile and
 * keeps them in the settings preferences.
 */
class SettingFlagsObserver(val any: Any, val type: Int) : OnPropertyChangedCallback() {

    override fun onPropertyChanged(observable: Observable?, sender: Int) {
        val settingViewModel = any as SettingViewModel
        // Cancelling the previous job first keeps only the latest profile save running.
        settingViewModel.configJob?.cancel(null)
        settingViewModel.configJob = settingViewModel.launch { settingViewModel.saveProfile() }
        val notificationEnabled = settingViewModel.notificationFlag.get()
        val settings = settingViewModel.settings
        // apply() updates the preferences in memory at once and writes to disk in the
        // background.
        settings.preferences.edit().putBoolean("NOTIFICATION_KEY", notificationEnabled).apply()
        val notificationFlexEnabled = settingViewModel.notificationFlexFlag.get()
        val preferences = settings.preferences
        preferences.edit().putBoolean("NOTIFICATION_FLEX_KEY", notificationFlexEnabled).apply()
        val geoLocEnabled = settingViewModel.geoLocFlag.get()
        preferences.edit().putBoolean("GEO_LOC_KEY", geoLocEnabled).apply()
    }
}
