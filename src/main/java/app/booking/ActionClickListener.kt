/*
 * Routes a lineup click by its action code: any non-zero value opens the traffic information
 * dialog, and zero switches the main view model to its transport type view.
 */
package app.booking

import android.view.View
import app.traffic.TrafficInfoDialog
import quebec.artm.chrono.ui.main.MainViewModel.SwitchState

class ActionClickListener(
    private val owner: FavoriteLineupAdapter,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (action != 0) {
            val listener = owner.onClickListener
            // StopLineUpViewHolder passes action 1 for its traffic glossary button, so that button
            // ends up here.
            TrafficInfoDialog().show(listener.fragment.parentFragmentManager, "TrafficInfoDialog")
            return
        }
        val mainViewModel = owner.onClickListener.fragment.mainViewModel
        mainViewModel.setSwitchState(SwitchState.TRANSPORT_TYPE_VIEW)
    }
}
