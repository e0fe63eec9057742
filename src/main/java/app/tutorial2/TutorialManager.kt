/*
 * Holds the app preferences and a nullable reference to the current tutorial dialog.
 */
package app.tutorial2

import app.settings.AppPreferences

class TutorialManager(val appPreferences: AppPreferences) {
    var currentDialog: TutorialDialogFragment? = null

    companion object ManagerCompanion {
        const val DEFAULT_MARKER = 0
    }
}
