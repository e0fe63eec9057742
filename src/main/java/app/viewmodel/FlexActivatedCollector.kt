/*
 * Copies each CHRONO_MELTARIO_FLEX_ACTIVATED_V2 config value into flexActivated, then republishes
 * UI state; collect() suspends while the flow emits.
 */
package app.viewmodel

import app.config.ConfigKey

class FlexActivatedCollector(val viewModel: FilterViewModel) {

    suspend fun collect() {
        viewModel.configRepository.observe<Boolean>(ConfigKey.CHRONO_MELTARIO_FLEX_ACTIVATED_V2).collect {
            viewModel.flexActivated = it
            FilterViewModel.publishState(viewModel)
        }
    }

}
