package app.ui.clicks

import android.view.View
import quebec.artm.chrono.ui.meltario.station.MeltarioStationMainFragment

/**
 * Kind 14 of app.ui.messages.ClickRouter (one listener class that the shrinker merged from many
 * screens' click listeners), split out for the car-share station screen: its back button goes back
 * through the screen's navigator. [action] is the merged class's kind (14).
 */
class StationMainBackClick(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        (target as MeltarioStationMainFragment).router.navigateBack()
    }
}
