/*
 * Click handler for the main nav bar that maps its target number to a home view state on the
 * fragment's main view model.
 */
package app.main

import android.view.View
import quebec.artm.chrono.ui.main.MainNavBarFragment
import quebec.artm.chrono.ui.main.MainViewModel

class NavBarClickListener(
    val fragment: MainNavBarFragment,
    val target: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any target other than 0 or 1, negative ones included, selects the nearby view.
        when (target) {
            0 -> fragment.mainViewModel.setSwitchState(MainViewModel.SwitchState.FAVORITE_VIEW)
            1 -> fragment.mainViewModel.setSwitchState(MainViewModel.SwitchState.TRANSPORT_TYPE_VIEW)
            else -> fragment.mainViewModel.setSwitchState(MainViewModel.SwitchState.NEAR_BY_VIEW)
        }
    }
}
