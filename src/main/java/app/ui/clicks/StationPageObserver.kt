package app.ui.clicks

import androidx.lifecycle.Observer
import quebec.artm.chrono.ui.meltario.station.MeltarioStationMainFragment
import quebec.artm.chrono.ui.meltario.station.SwitchState

/**
 * Kind 17 of app.compose.lambdas.DispatchLambda (one observer class that the shrinker merged from
 * many screens' observers), split out for the car-share station tabs: the pager shows the page of the
 * switch state. [action] is the merged class's kind (17).
 */
class StationPageObserver(val target: Any, val action: Int) : Observer<SwitchState?> {
    override fun onChanged(value: SwitchState?) {
        val state = value ?: return
        // The binding must still be set. After the view is gone, this throws.
        (target as MeltarioStationMainFragment).binding!!.viewPager.setCurrentItem(state.position)
    }
}
