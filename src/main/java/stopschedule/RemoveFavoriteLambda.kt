/*
 * Removes the favorite matching the selected stop, route and direction, then publishes either a
 * confirmation string resource or a remove error.
 */
package stopschedule

import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import app.result.Success

internal suspend fun StopScheduleViewModel.removeFavorite() {
    // With no selected stop it returns without any message.
    val selectedStop = selectedStop.value ?: return
    val route = selectedRoute.get()
    val routeName = route?.description
    if (routeName == null || route == null) {
        // The error is set and then cleared at once, so the live value does not keep holding it.
        messages.value  = ErrorData.FAVORITE_REMOVE_ERROR
        messages.value = null
        return
    }
    // A null trip direction is keyed as DirectionType.UNDEFINED's text.
    val directionId = selectedStop.tripDirection ?: DirectionType.UNDEFINED.toString()
    val localRepository = favoriteProvider
    val routeId = route.gtfsRouteId
    val stopId = selectedStop.gtfsStopId
    // For example, name "A", route "10", stop "52", direction "0" gives "A-10-52-0".
    val detail = "$routeName-$routeId-$stopId-$directionId"
    // Logged before removal, so it is recorded even if removal fails.
    analyticsTracker.logEvent(
        AnalyticsEvent.REMOVE_FROM_FAVORITE,
        AnalyticParameter(AnalyticParameterKey.DETAILS, detail)
    )
    val removeResult = localRepository
        .removeFavorite(
            localRepository.findFavoriteByRoute(
                routeName,
                routeId,
                stopId,
                directionId
            )
        )
    // A result that is neither Success nor Failure publishes nothing.
    if (removeResult is Success) {
        stopsLive.value = R.string.favorite_delete_confirmation
    } else if (removeResult is Failure) {
        messages.value = ErrorData.FAVORITE_REMOVE_ERROR
        messages.value = null
    }
}
