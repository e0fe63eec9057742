/*
 * Handles a click according to the clickType fixed at construction: 0 toggles the favorite, 1
 * opens the create-alert dialog or, the first time, the alerts tutorial, and any other value shows
 * the view model's disruptions.
 */
package stopschedule

import android.view.View
import quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment
import quebec.artm.chrono.ui.tutorial.Tutorial
import app.tutorial2.TutorialDialogFragment

class StopScheduleClickListener(val fragment: StopScheduleFragment, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            TYPE_RATING -> {
                fragment.toggleFavorite()
            }
            TYPE_ALERTS -> {
                // With the "alert" flag unset, the tap falls to the else branch, which shows the
                // tutorial and sets the flag, so only a later tap reaches the create-alert dialog.
                if (fragment.tutorialManager.appPreferences.preferences?.getBoolean("alert", false) == true) {
                    fragment.showCreateAlertDialog()
                } else {
                    // Shows the alerts tutorial once and remembers that it was shown
                    val sharedPreferences = fragment.tutorialManager.appPreferences
                    if (sharedPreferences.preferences?.getBoolean("alert", false) != true) {
                        TutorialDialogFragment.newInstance(Tutorial.ALERTS, fragment, 3)
                                .show(fragment.requireFragmentManager(), "TutorialMenu")
                        val editor = sharedPreferences.preferences?.edit()
                        editor?.putBoolean("alert", true)
                        editor?.apply()
                    }
                }
            }
            else -> {
                // Null entries in disruptionItems are dropped before the disruptions are shown.
                fragment.disruptionsHelper.showDisruptions(fragment.requireActivity(), fragment.stopScheduleViewModel.disruptionItems.filterNotNull())
            }
        }
    }

    companion object {
        /**
         * Only TYPE_DISRUPTIONS can be named from outside; 0 and 1 are reached only by passing the
         * raw number.
         */
        private const val TYPE_RATING = 0
        private const val TYPE_ALERTS = 1
        const val TYPE_DISRUPTIONS = 2
    }
}
