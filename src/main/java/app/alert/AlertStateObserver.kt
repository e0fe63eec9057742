/*
 * A data-binding property callback whose type selects the target. Type 0 refreshes the
 * create-alert dialog's positive button. Any other type saves the settings profile and copies
 * three flags into shared preferences.
 */
package app.alert

import app.settings2.SettingViewModel
import kotlinx.coroutines.launch
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.Observable.OnPropertyChangedCallback
import quebec.artm.chrono.ui.alert.CreateAlertDialog

class AlertStateObserver(val any: Any, val type: Int) : OnPropertyChangedCallback() {

    override fun onPropertyChanged(observable: Observable?, sender: Int) {
        when (type) {
            0 -> {
                val alertDialog = any as CreateAlertDialog
                // The changed observable itself is read as the loading flag, so this callback must
                // only be registered on an ObservableBoolean.
                alertDialog.binding!!.positiveButton.isEnabled =
                    alertDialog.mCreateAlertViewModel.selectedDaysMask() > 0 && !(observable as ObservableBoolean).get()
            }
            else -> {
                val settingViewModel = any as SettingViewModel
                // Cancelling the previous job first means that rapid changes leave only the newest
                // save running.
                settingViewModel.configJob?.cancel(null)
                settingViewModel.configJob = settingViewModel.launch { settingViewModel.saveProfile() }
                val notificationEnabled = settingViewModel.notificationFlag.get()
                val settings = settingViewModel.settings
                // apply() writes asynchronously, and the three flags are committed as separate
                // edits.
                settings.preferences.edit().putBoolean("NOTIFICATION_KEY", notificationEnabled).apply()
                val notificationFlexEnabled = settingViewModel.notificationFlexFlag.get()
                val preferences = settings.preferences
                preferences.edit().putBoolean("NOTIFICATION_FLEX_KEY", notificationFlexEnabled).apply()
                val geoLocEnabled = settingViewModel.geoLocFlag.get()
                preferences.edit().putBoolean("GEO_LOC_KEY", geoLocEnabled).apply()
            }
        }
    }
}
