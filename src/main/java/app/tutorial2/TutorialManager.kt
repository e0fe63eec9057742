package app.tutorial2

import app.settings.AppPreferences

class TutorialManager(private val sharedPreferenceManager: AppPreferences) {
    /**
     * Null until a dialog is assigned.
     */
    var tutorialDialog: TutorialDialogFragment? = null

    companion object ManagerCompanion {
        const val DEFAULT_MARKER = 0
    }
}
