package theme

import androidx.appcompat.app.AppCompatDelegate

/**
 * The night mode the app runs in now (an AppCompatDelegate MODE_NIGHT_* value; -1 follows the
 * system). The settings screen keeps the one it was opened with and compares it on leaving.
 */
object NightMode {
    val defaultMode: Int
        get() = AppCompatDelegate.getDefaultNightMode()
}
