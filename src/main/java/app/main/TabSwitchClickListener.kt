/*
 * On click, maps a fixed tab index to a MainViewModel switch state. Index 0 gives favorites, 1
 * gives transport types, and any other value, negatives included, gives nearby.
 */
package app.main

import android.view.View
import quebec.artm.chrono.ui.main.MainFragment
import quebec.artm.chrono.ui.main.MainViewModel

class TabSwitchClickListener(
        private val mainFragment: MainFragment,
        private val tabIndex: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored, and only the index set at construction decides the state.
     */
    override fun onClick(v: View?) {
        when (tabIndex) {
            0 -> {
                mainFragment.mainViewModel.setSwitchState(MainViewModel.SwitchState.FAVORITE_VIEW)
            }
            1 -> {
                mainFragment.mainViewModel.setSwitchState(MainViewModel.SwitchState.TRANSPORT_TYPE_VIEW)
            }
            else -> {
                mainFragment.mainViewModel.setSwitchState(MainViewModel.SwitchState.NEAR_BY_VIEW)
            }
        }
    }
}
