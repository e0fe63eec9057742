/*
 * Toggles the current station as a favorite: when no favorite exists for its id it adds one,
 * otherwise it logs a removal analytics event and removes the stored favorite. Success updates
 * isFavorite and posts a confirmation string id, failure posts an error string id, and any other
 * result changes nothing.
 */
package app.dralarix.detail

import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.R

internal fun toggleFavoriteCoroutine(viewModel: BixiStationViewModel): suspend CoroutineScope.() -> Unit = {
    val fm = viewModel.favoritesManager
    val stationId = viewModel.stationId
    if (fm.findFavoriteByContentId(stationId) == null) {
        when (fm.addFavorite(stationId)) {
            is Success -> {
                viewModel.isFavorite.value = true
                viewModel.messages.postValue(R.string.favorite_add_confirmation)
            }
            is Failure -> viewModel.messages.postValue(R.string.favorite_add_confirmation_error)
            else -> {}
        }
    } else {
        viewModel.analytics.analyticService.logEvent(AnalyticsEvent.REMOVE_FROM_FAVORITE, AnalyticParameter(AnalyticParameterKey.DETAILS, stationId))
        // The favorite is looked up again here so that the stored entry, not the id, is passed to
        // removal.
        when (fm.removeFavorite(fm.findFavoriteByContentId(stationId))) {
            is Success -> {
                viewModel.isFavorite.value = false
                viewModel.messages.postValue(R.string.favorite_delete_confirmation)
            }
            is Failure -> viewModel.messages.postValue(R.string.favorite_delete_confirmation_error)
            else -> {}
        }
    }
}
