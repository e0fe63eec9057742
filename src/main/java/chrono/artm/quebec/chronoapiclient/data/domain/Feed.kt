package chrono.artm.quebec.chronoapiclient.data.domain

import app.meltario.FavoriteType

import com.google.gson.annotations.SerializedName as Alias

/**
 * agencyId, routeId and stopId have no defaults, so callers must always pass them, even as null.
 */
data class Feed(
    @Alias("titre") val title: String = "",
    @Alias("texte") val message: String = "",
    @Alias("heureMaj") val creationTimestamps: Long = 0L,
    @Alias("url") val url: String? = "",
    @Alias("cause") val cause: String? = "",
    @Alias("code") val code: String? = "",
    @Alias("iconeUrl") val urlIcon: String? = null,
    @Alias("organisationCode") val agencyId: String?,
    @Alias("routeID") val routeId: String?,
    @Alias("arretID") val stopId: String?,
    @Alias("type") val type: String = "",
) {

    /**
     * Narrowest scope wins; a stopId without a routeId is not a STOP and falls through to AGENCY
     * or NONE.
     */
    val scope: FavoriteType
        get() =
            if ((stopId != null) && (routeId != null)) {
                FavoriteType.STOP
            } else if (routeId != null) {
                FavoriteType.ROUTE
            } else if (agencyId != null) {
                FavoriteType.AGENCY
            } else {
                FavoriteType.NONE
            }
}
