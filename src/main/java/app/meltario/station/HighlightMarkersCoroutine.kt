/*
 * Wraps one suspend call that hands the given marker list to the fragment's loadMarkers.
 */
package app.meltario.station

import quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment

class HighlightMarkersCoroutine(
    private val fragment: MeltarioStationAvailableVehiclesFragment,
    private val markers: List<*>
) {

    suspend operator fun invoke() {
        fragment.loadMarkers(markers)
    }
}
