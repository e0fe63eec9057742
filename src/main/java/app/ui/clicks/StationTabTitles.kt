package app.ui.clicks

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.meltario.station.MeltarioStationMainFragment

/**
 * Kind 25 of listeners.MenuClickListener (one listener class that the shrinker merged from many
 * screens' listeners), split out for the car-share station tabs: the booking form's tab, then the
 * bookings' tab, in the pager adapter's page order. [action] is the merged class's kind (25).
 */
class StationTabTitles(val target: Any, val action: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as MeltarioStationMainFragment
        tab.text = fragment.getString(if (position == 0) R.string.meltario_new_booking_label else R.string.meltario_view_bookings_label)
    }
}
