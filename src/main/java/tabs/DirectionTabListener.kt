package tabs

import com.google.android.material.tabs.TabLayout
import quebec.artm.chrono.ui.route.RouteFragment

/**
 * The direction tabs' selection listener of a line's stops (RouteFragment, [kind] 2): the tab chosen
 * becomes the selected direction, whose stops, line and vehicles the screen then shows.
 */
class DirectionTabListener(val target: Any, val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val fragment = target as RouteFragment
        val pair = fragment.mRouteViewModel.directionPairs.value?.getOrNull(tab.position) ?: return
        fragment.mRouteViewModel.selectedDirection.value = pair.first
        fragment.mRouteViewModel.requestRealtimeUpdate()
        RouteFragment.onDirectionSelected(fragment, pair.first)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
