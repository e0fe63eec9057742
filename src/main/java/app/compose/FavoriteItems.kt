package app.compose

import app.meltario.BixiFavorite
import app.meltario.Favorite
import app.meltario.StopFavorite
import app.meltario.UnknownFavorite
import chrono.artm.quebec.chronoapiclient.data.rest.response.BixiFavoriteResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.StopFavoriteResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.UnknownFavoriteResponse
import favorite.FavoriteItem
import util.toTripInfo

/** One entry of the backend's favourites list as the app's favourite; a stop keeps its live trips. */
fun FavoriteItem.toFavorite(): Favorite = when (this) {
    is StopFavoriteResponse -> StopFavorite(
        id, index, agencyId, routeId, routeShortName, stopId, stopCode, direction,
        hasNotifications, canCreateNotifications, tripRealTimeData?.map { toTripInfo(it) },
    )
    is BixiFavoriteResponse -> BixiFavorite(id, index, agency, stationId)
    is UnknownFavoriteResponse -> UnknownFavorite(id, index)
    else -> UnknownFavorite()
}
