package app.viewmodel

import app.config.ConfigKey
import app.repository.AppComponent

class StationActivatedCollector(val viewModel: FilterViewModel) {

    suspend fun collect() {
        (viewModel.configRepository as AppComponent).featureFlags.observe(ConfigKey.CHRONO_MELTARIO_STATION_ACTIVATED)
            .collect {
                viewModel.stationActivated = it
                // Publishing here resends every filter field, not just the station flag.
                FilterViewModel.publishState(viewModel)
            }
    }

}
