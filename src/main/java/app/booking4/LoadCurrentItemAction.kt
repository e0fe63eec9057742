/*
 * Returns the stored filter config converted with toConfig, or MarkerFilter(0) when none is
 * stored.
 */
package app.booking4

import app.card.ui.toConfig
import app.meltario.MarkerFilter

class LoadCurrentItemAction(
    private val repository: MarkerFilterConfigRepository
) {
    fun loadCurrentItem(): Any {
        return repository.markerFilterConfigDAO.getFilterConfig()?.toConfig() ?: MarkerFilter(0)
    }
}
