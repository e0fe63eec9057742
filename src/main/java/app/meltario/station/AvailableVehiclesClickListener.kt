package app.meltario.station

import android.view.View
import quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment

class AvailableVehiclesClickListener(private val fragment: MeltarioStationAvailableVehiclesFragment,
                                     private val type: Int) : View.OnClickListener {
    /**
     * Every type value goes back to the search form the results came from. The clicked view is not
     * read.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.navigator.navigateBack()
            }
            1 -> {
                fragment.navigator.navigateBack()
            }
            else -> {
                fragment.navigator.navigateBack()
            }
        }
    }
}
