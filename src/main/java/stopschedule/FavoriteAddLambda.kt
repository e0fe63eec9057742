/*
 * Adds the selected route and stop as a favorite through the view model's favoriteProvider, then
 * reports the outcome. On success a confirmation string resource is posted to stopsLive. On
 * failure, or when the route has no description, FAVORITE_ADD_ERROR is pushed through messages.
 */
package stopschedule

import app.result.Failure
import app.result.Success
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.ui.error.ErrorData

// Adds the selected route and stop to the favorites.
class FavoriteAddLambda(private val viewModel: StopScheduleViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        // Nothing happens without a selected stop, and no message is emitted in that case.
        val stopData = viewModel.selectedStop.value ?: return
        val routeInfo = viewModel.selectedRoute.get()
        val routeDescription = routeInfo?.description ?: run {
            viewModel.messages.apply {
                // The error is set and then at once replaced by null, so messages emits it once
                // and is left cleared.
                setValue(ErrorData.FAVORITE_ADD_ERROR)
                setValue(null)
            }
            return
        }

        with(viewModel) {
            favoriteProvider.addFavoriteByRoute(
                gtfsAgencyId = routeDescription,
                gtfsRouteId = routeInfo.gtfsRouteId,
                routeShortName = routeInfo.shortName,
                gtfsStopId = stopData.gtfsStopId,
                stopCode = stopData.code,
                headSign = stopData.tripDirection ?: DirectionType.UNDEFINED.toString()
            )
        }.also { res ->
            if (res is Success) viewModel.stopsLive.postValue(R.string.favorite_add_confirmation)
            else if (res is Failure) {
                viewModel.messages.apply {
                    setValue(ErrorData.FAVORITE_ADD_ERROR)
                    setValue(null)
                }
            }
        }
    }
}
