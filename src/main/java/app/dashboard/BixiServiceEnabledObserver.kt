/*
 * Collects the enabled flag for BIXI_SERVICE_ENABLED from the controller's config repository into
 * a StateDispatcher bound to that controller.
 */
package app.dashboard

import app.config.ConfigKey
import app.galsatro.StateDispatcher

class BixiServiceEnabledObserver(
    private val viewModel: StationListController
) {
    suspend fun run() {
        viewModel.configRepository.isServiceEnabled(ConfigKey.BIXI_SERVICE_ENABLED)
            .collect(StateDispatcher(viewModel, 8))
    }
}
