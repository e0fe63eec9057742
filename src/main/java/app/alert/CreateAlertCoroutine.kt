package app.alert

import kotlinx.coroutines.CoroutineScope
import app.meltario.Favorite
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import app.result.Success

/**
 * The six texts are, in order: the agency id, the line id, the line's short name, the stop id, the
 * stop code and the direction (the favourite's head sign).
 */
class CreateAlertCoroutine(
    private val viewModel: AlertViewModel,
    private val label: String,
    private val scope: String,
    private val stopCode: String,
    private val routeCode: String,
    private val fromTime: String,
    private val toTime: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loading.set(true)
        val repo = viewModel.favoriteDataProvider
        // A matching favourite is reused and flagged as not new, so a failed alert request will
        // not discard it.
        val existing = repo.findFavoriteByRoute(label, this.scope, routeCode, toTime)
        if (existing != null) {
            viewModel.createAlert(existing.id.toInt(), false)
            return
        }
        // this.scope is the String property, not the CoroutineScope parameter.
        when (val result = repo.addFavoriteByRoute(label, this.scope, stopCode, routeCode, fromTime, toTime)) {
            is Success<*> -> {
                val favId = (result.value as Favorite).id
                viewModel.createAlert(favId.toInt(), true)
            }
            is Failure -> {
                // loading is cleared only on failure; on success createAlert manages the flag.
                viewModel.loading.set(false)
                viewModel.messages.setValue(ErrorData.ALERT_ADD_ERROR)
            }
        }
    }
}
