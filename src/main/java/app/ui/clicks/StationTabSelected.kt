package app.ui.clicks

import com.google.android.material.tabs.TabLayout
import quebec.artm.chrono.ui.meltario.station.MeltarioStationMainFragment
import quebec.artm.chrono.ui.meltario.station.SwitchState

/**
 * The car-share station tabs' tab-selection listener, which the screen names by the shrinker's name
 * jh.m_2 (kind 1) and which stands nowhere: the tab chosen becomes the switch state the tabs share
 * with their pages.
 */
class StationTabSelected(val target: Any, val action: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        (target as MeltarioStationMainFragment).stationMainViewModel.setSwitchState(SwitchState.values()[tab.position])
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
