/*
 * Copies each CHRONO_MELTARIO_STATION_ACTIVATED config value into stationActivated, then
 * republishes the view model's UI state; collect() suspends while the flow emits.
 */
package app.viewmodel

import app.config.ConfigKey

class StationActivatedCollector(val viewModel: FilterViewModel) {

    suspend fun collect() {
        viewModel.configRepository.observe<Boolean>(ConfigKey.CHRONO_MELTARIO_STATION_ACTIVATED)
            .collect {
                viewModel.stationActivated = it
                FilterViewModel.publishState(viewModel)
            }
    }

}
