package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias
import app.meltario.Favorite
import app.meltario.StopFavorite
import remote.FavoriteResponse
import util.toTripInfo

/**
 * The schedules default is an empty list but the type allows null. The other fields default to 0,
 * empty string or false.
 */
data class CreateStopFavoriteResponse(
    @Alias("utilisateurArretFavoriId") val id: Long = 0,
    @Alias("index") var index: Long = 0,
    @Alias("organisation") val agencyId: String = "",
    @Alias("codeIcone") val iconCode: String = "",
    @Alias("routeID") val routeId: String = "",
    @Alias("routeNomCourt") val routeShortName: String = "",
    @Alias("arretID") val stopId: String = "",
    @Alias("arretCode") val stopCode: String = "",
    @Alias("direction") val direction: String = "",
    @Alias("possedeNotifications") val hasNotifications: Boolean = false,
    @Alias("peutCreerNotifications") val canCreateNotifications: Boolean = false,
    @Alias("schedules") val schedules: List<TripInfoResponse>? = emptyList()
) : FavoriteResponse() {
    /**
     * Builds a StopFavorite from the response fields. Schedules are converted one by one.
     */
    override fun toFavorite(): Favorite {
        // A null schedules list stays null rather than becoming empty. An empty list maps to an
        // empty list.
        val tripInfo = schedules?.map { toTripInfo(it) }
        return StopFavorite(
            id = id,
            index = index,
            agencyId = agencyId,
            routeId = routeId,
            routeShortName = routeShortName,
            stopId = stopId,
            stopCode = stopCode,
            direction = direction,
            hasNotifications = hasNotifications,
            canCreateNotifications = canCreateNotifications,
            schedules = tripInfo
        )
    }
}
