/*
 * Feeds the help URL for the device language (English, else French) and then the electric
 * always-on config into the view model; the second collection starts only after the first flow
 * completes.
 */
package app.dralarix.detail

import app.card.ui.AppUtils
import app.config.ConfigKey
import quebec.artm.chrono.ticketing.common.Language
import kotlinx.coroutines.CoroutineScope

internal fun loadHelpUrlCoroutine(viewModel: BixiStationViewModel): suspend CoroutineScope.() -> Unit = {
    val repository = viewModel.configRepository
    repository.observeEntry(if (AppUtils.isDeviceLanguage(Language.ENGLISH)) ConfigKey.BIXI_HELP_URL_EN else ConfigKey.BIXI_HELP_URL_FR).collect(DetailFlowCollector(viewModel, 0))
    repository.observeEntry(ConfigKey.BIXI_ELECTRIC_DETAILS_ALWAYS_ON).collect(DetailFlowCollector(viewModel, 1))
}
