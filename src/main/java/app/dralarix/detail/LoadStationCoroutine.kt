/*
 * Loads the station, sets the favorite flag from the favorites lookup, and only then clears the
 * loading flag.
 */
package app.dralarix.detail

import kotlinx.coroutines.CoroutineScope

internal fun loadStationCoroutine(viewModel: BixiStationViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.updateStation(viewModel.loadStation(viewModel.stationId))
    viewModel.isFavorite.value = (viewModel.favoritesManager.findFavoriteByContentId(viewModel.stationId) != null)
    viewModel.loadingFlag.value = false
}
