package app.meltario.station

import android.view.View
import quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment

class AvailableVehiclesClickListener(private val fragment: MeltarioStationAvailableVehiclesFragment,
                                     private val type: Int) : View.OnClickListener {
    /**
     * Every type value makes the same confirm call on the view model. The clicked view is not
     * read.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.viewModel().confirm()
            }
            1 -> {
                fragment.viewModel().confirm()
            }
            else -> {
                fragment.viewModel().confirm()
            }
        }
    }
}
