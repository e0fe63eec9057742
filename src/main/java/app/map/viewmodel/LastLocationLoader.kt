/*
 * Posts one command that centers the map at zoom 16 on the provider's location, or the default
 * location when it returns null.
 */
package app.map.viewmodel

import app.flags.LocationDefaults
import app.map.element.CenterAndZoomCommand

object LastLocationLoader {
    suspend fun load(viewModel: MapViewModel) {

        val location = viewModel.locationProvider.getLocation() ?: LocationDefaults.defaultLocation

        viewModel.postEvent (
            CenterAndZoomCommand (16f, location)
        )

    }
}
