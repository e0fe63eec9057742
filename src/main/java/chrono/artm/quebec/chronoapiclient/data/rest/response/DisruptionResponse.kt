package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

data class DisruptionResponse(
    @Alias("titre") val title: String?,
    @Alias("organisation") val agencyId: String,
    @Alias("routeID") val routeId: String?,
    @Alias("arretID") val stopId: String? = "",
    @Alias("voyageID") val tripId: String? = "",
    @Alias("code") val code: String,
    @Alias("cause") val cause: String,
    @Alias("message") val message: String,
    @Alias("dateFin") val expiryDate: Long? = null) {

    /**
     * For example, agencyId "A" and routeId "10" give "A-10". A null routeId formats as "A-null".
     */
    val routeKey get() = "%s-%s".format(agencyId, routeId)

    /**
     * The default stopId "" leaves a trailing dash, as in "A-10-".
     */
    val fullStopKey get() = "%s-%s-%s".format(agencyId, routeId, stopId)
}
