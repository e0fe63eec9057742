/*
 * Reacts to a choice in the dark-mode spinner of the settings screen. It stores the chosen theme,
 * applies it, records an analytics event and restarts the settings screen. The shared
 * previousPosition is how it tells a new choice from a repeat.
 */
package app.settings2

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.AdapterView
import analytics2.AnalyticsTracker
import app.settings.AppPreferences
import app.theme.ColorResolver
import app.theme.ThemeMode
import kotlin.jvm.internal.Ref
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.settings.SettingActivity

class DarkModeSpinnerListener(
    val previousPosition: Ref.IntRef,
    val activity: SettingActivity
) : AdapterView.OnItemSelectedListener {

    // The host (Robolectric) reports a spinner's selection without its view.
    public override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Only a move away from the recorded position acts; the same position reported again does
        // nothing.
        if (position != this.previousPosition.element) {
            this.previousPosition.element = position
            val activity = this.activity
            val viewModel: SettingViewModel = activity.viewModel
            // Spinner positions follow the order of ThemeMode constants, so position 0 picks the
            // first constant; a position past the last constant throws.
            val darkThemeMode: ThemeMode = ThemeMode.values().get(position)

            val appPreferences: AppPreferences = viewModel.preferenceManager
            val preferences: SharedPreferences? = appPreferences.preferences
            var edit: SharedPreferences.Editor? = if (preferences != null) preferences.edit() else null
            if (edit != null) {
                // The theme is stored by its ordinal, so reordering ThemeMode changes what stored
                // values mean.
                edit.putInt("DARK_MODE_PREFERENCE", darkThemeMode.ordinal)
            }
            if (edit != null) {
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read of the same preferences right after sees the new value.
                edit.apply()
            }
            // The theme is read back from the preferences rather than taken from darkThemeMode, so
            // what is applied and tracked is what was stored.
            val darkMode: ThemeMode = activity.viewModel.preferenceManager.getDarkMode()
            ColorResolver.setTheme(darkMode)

            if (darkMode == ThemeMode.DARK_MODE) {
                val analyticsManager: AnalyticsTracker = activity.analytics
                analyticsManager.trackDarkModeActivated()
            } else if (darkMode == ThemeMode.LIGHT_MODE) {
                val analyticsManager: AnalyticsTracker = activity.analytics
                analyticsManager.trackDarkModeDeactivated()
            } else {
                val analyticsManager: AnalyticsTracker = activity.analytics
                analyticsManager.trackDarkModeDefaultSelected()
            }
            // The screen is finished and started again with a fade, so it is redrawn in the new
            // theme.
            activity.finish()
            val intent: Intent = Intent(activity, SettingActivity::class.java)
            intent.putExtra("DarkMode", activity.selectedDarkMode)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            return
        }
    }

    public override fun onNothingSelected(parent: AdapterView<*>) {}
}
