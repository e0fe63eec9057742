package quebec.artm.chrono.ui.main

import android.view.accessibility.AccessibilityEvent

/**
 * Shows a new home-tab state ([kind] 22 and 23 of the dispatch lambda the shrinker merged,
 * app/compose/lambdas/DispatchLambda.kt): 22 checks the state's tab of [target], a MainFragment,
 * moves its pager to the state's page and has accessibility announce the tab; 23 only checks the
 * tab of [target], a MainNavBarFragment. Exactly one tab ends up checked for each of the three
 * states.
 */
class SwitchStateDispatcher(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        val state = p0 as MainViewModel.SwitchState
        val tabs = when (kind) {
            22 -> (target as MainFragment).binding!!.tabs
            else -> (target as MainNavBarFragment).binding!!.schedulesBinding
        }
        tabs.favoriteTab.isChecked = state == MainViewModel.SwitchState.FAVORITE_VIEW
        tabs.transportTypeTab.isChecked = state == MainViewModel.SwitchState.TRANSPORT_TYPE_VIEW
        tabs.nearByTab.isChecked = state == MainViewModel.SwitchState.NEAR_BY_VIEW
        if (kind != 22) return
        (target as MainFragment).binding!!.pager.currentItem = state.position
        // The focus event makes accessibility services announce the tab of the new page.
        when (state) {
            MainViewModel.SwitchState.FAVORITE_VIEW -> tabs.favoriteTab
            MainViewModel.SwitchState.TRANSPORT_TYPE_VIEW -> tabs.transportTypeTab
            MainViewModel.SwitchState.NEAR_BY_VIEW -> tabs.nearByTab
        }.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
