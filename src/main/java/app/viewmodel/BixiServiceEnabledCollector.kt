/*
 * Copies each BIXI_SERVICE_ENABLED config value into bixiServiceEnabled, then republishes the view
 * model's UI state; collect() suspends while the flow emits.
 */
package app.viewmodel

import app.config.ConfigKey

class BixiServiceEnabledCollector(val viewModel: FilterViewModel) {

    suspend fun collect() {
        viewModel.configRepository.observe<Boolean>(ConfigKey.BIXI_SERVICE_ENABLED).collect {
            viewModel.bixiServiceEnabled = it
            FilterViewModel.publishState(viewModel)
        }
    }

}
