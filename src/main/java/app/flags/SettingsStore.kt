/*
 * Opens a private SharedPreferences file under a fixed name and exposes it alongside the injected
 * AppPreferences instance.
 */
package app.flags

import android.content.Context
import android.content.SharedPreferences
import app.settings.AppPreferences

class SettingsStore(
    appContext: Context,
    val preferenceManager: AppPreferences,
) {

    val preferences: SharedPreferences =
        appContext.getSharedPreferences(SETTINGS_PREF_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val SETTINGS_PREF_NAME = "SETTINGS_PREF_NAME"
    }
}
