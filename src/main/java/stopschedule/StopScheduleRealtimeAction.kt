/*
 * Reacts to an observable property change according to actionType: 0 shows the real-time tutorial
 * the first time refreshing is on, and any other value restyles the stop header from the selected
 * route and re-syncs the favorite and alert toggles. Neither sender nor propertyId is read, so
 * every change reported to this callback runs the same branch.
 */
package stopschedule

import android.graphics.PorterDuff
import androidx.appcompat.app.AppCompatActivity
import colors.ColorResolver
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment
import quebec.artm.chrono.ui.tutorial.Tutorial
import app.tutorial2.TutorialDialogFragment

class StopScheduleRealtimeAction(val fragment: StopScheduleFragment, val actionType: Int) : OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        when (actionType) {
            ACTION_SPEAK -> {
                // Only a true refreshing state leads on; false or null does nothing.
                if (fragment.stopScheduleViewModel.refreshingLive.get() == true) {
                    // Shows the real-time tutorial once and remembers that it was shown
                    val tutorialManager = fragment.tutorialManager
                    // The cast throws if the fragment is detached or its activity is not an
                    // AppCompatActivity.
                    val activity = fragment.activity as AppCompatActivity
                    val sharedPreferences = tutorialManager.appPreferences
                    if (sharedPreferences.preferences?.getBoolean("realtime", false) != true) {
                        TutorialDialogFragment.newInstance(Tutorial.REAL_TIME)
                                .show(activity.supportFragmentManager, "TutorialMenu")
                        val editor = sharedPreferences.preferences?.edit()
                        editor?.putBoolean("realtime", true)
                        editor?.apply()
                    }
                }
            }
            else -> {
                val context = fragment.requireContext()
                // Without a selected route, the fallback colour string and the BUS type are used.
                val color = ColorResolver.resolveColor(context, fragment.stopScheduleViewModel.selectedRoute.get()?.color ?: "00C4BE")
                val type = fragment.stopScheduleViewModel.selectedRoute.get()?.routeType ?: TransportType.BUS
                fragment.binding!!.transportTypeImageView.setImageResource(type.resIconBackground)
                // SRC_ATOP keeps the background's shape and paints it in the route colour.
                fragment.binding!!.ratingView.background
                        .setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                fragment.binding!!.favoriteIconButton.checked = fragment.isFavorite()
                fragment.binding!!.favoriteIconButton.isEnabled = true
                fragment.binding!!.favoriteIcon.checked = fragment.isAlertActive()
                // The tutorials check runs only after the toggles have been synced.
                StopScheduleFragment.showTutorialsIfNeeded(fragment)
            }
        }
    }

    companion object {
        private const val ACTION_SPEAK = 0
    }

}
