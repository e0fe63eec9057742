/*
 * Maps a stop favourite returned by the server into a StopFavorite, and converts each schedule
 * entry with toTripInfo. Every constructor parameter has a default, so keys absent from the JSON
 * keep zero, false or empty values.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName
import app.meltario.Favorite
import app.meltario.StopFavorite
import remote.FavoriteResponse
import util.toTripInfo

data class CreateStopFavoriteResponse(
    @SerializedName("utilisateurArretFavoriId") val id: Long = 0,
    @SerializedName("index") var index: Long = 0,
    @SerializedName("organisation") val agencyId: String = "",
    @SerializedName("codeIcone") val iconCode: String = "",
    @SerializedName("routeID") val routeId: String = "",
    @SerializedName("routeNomCourt") val routeShortName: String = "",
    @SerializedName("arretID") val stopId: String = "",
    @SerializedName("arretCode") val stopCode: String = "",
    @SerializedName("direction") val direction: String = "",
    @SerializedName("possedeNotifications") val hasNotifications: Boolean = false,
    @SerializedName("peutCreerNotifications") val canCreateNotifications: Boolean = false,
    @SerializedName("schedules") val schedules: List<TripInfoResponse>? = emptyList()
) : FavoriteResponse() {
    override fun toFavorite(): Favorite {
        // schedules can still be null despite its empty-list default, because an explicit JSON
        // null overwrites the default. The safe call then passes null on to the favourite, while a
        // present list is converted entry by entry in the server's order.
        val tripInfo = schedules?.map { toTripInfo(it) }
        // The remaining fields are copied across under the same names.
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
