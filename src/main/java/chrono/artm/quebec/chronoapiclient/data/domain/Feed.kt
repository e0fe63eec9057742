/*
 * Holds one feed entry read by Gson from JSON and works out from its agency, route and stop ids
 * which favorite level the entry concerns.
 */
package chrono.artm.quebec.chronoapiclient.data.domain

import app.meltario.FavoriteType

import com.google.gson.annotations.SerializedName

/**
 * The three id parameters have no default, so code that builds a Feed must pass them; null means
 * that level is absent.
 */
data class Feed(
    @SerializedName("titre") val title: String = "",
    @SerializedName("texte") val message: String = "",
    @SerializedName("heureMaj") val creationTimestamps: Long = 0L,
    @SerializedName("url") val url: String? = "",
    @SerializedName("cause") val cause: String? = "",
    @SerializedName("code") val code: String? = "",
    @SerializedName("iconeUrl") val urlIcon: String? = null,
    @SerializedName("organisationCode") val agencyId: String?,
    @SerializedName("routeID") val routeId: String?,
    @SerializedName("arretID") val stopId: String?,
    @SerializedName("type") val type: String = "",
) {

    /**
     * Picks the narrowest level that the ids support, checking stop, then route, then agency.
     */
    val scope: FavoriteType
        get() =
            if ((stopId != null) && (routeId != null)) {
                // A stop id counts only together with a route id: stopId "12", routeId null and
                // agencyId "A" gives AGENCY.
                FavoriteType.STOP
            } else if (routeId != null) {
                FavoriteType.ROUTE
            } else if (agencyId != null) {
                FavoriteType.AGENCY
            } else {
                FavoriteType.NONE
            }
}
