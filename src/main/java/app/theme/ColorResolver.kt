package app.theme

import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies the user's theme choice to the whole app through the AppCompat night mode.
 */
object ColorResolver {

    fun setTheme(mode: ThemeMode) {
        AppCompatDelegate.setDefaultNightMode(
            when (mode) {
                ThemeMode.DARK_MODE -> AppCompatDelegate.MODE_NIGHT_YES
                ThemeMode.LIGHT_MODE -> AppCompatDelegate.MODE_NIGHT_NO
                ThemeMode.DEFAULT_MODE -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
