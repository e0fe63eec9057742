/*
 * Holds one disruption notice from the server and builds hyphen-joined lookup keys from its
 * agency, route and stop ids.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class DisruptionResponse(
    @SerializedName("titre") val title: String?,
    @SerializedName("organisation") val agencyId: String,
    @SerializedName("routeID") val routeId: String?,
    @SerializedName("arretID") val stopId: String? = "",
    @SerializedName("voyageID") val tripId: String? = "",
    @SerializedName("code") val code: String,
    @SerializedName("cause") val cause: String,
    @SerializedName("message") val message: String,
    @SerializedName("dateFin") val expiryDate: Long? = null) {

    /**
     * Recomputed on every read. For example, agency "A" with route "12" gives "A-12", and a null
     * routeId prints as "null".
     */
    val routeKey get() = "%s-%s".format(agencyId, routeId)

    /**
     * Appends the stop id as a third part, for example "A-12-5". Nulls print as "null" here too.
     */
    val fullStopKey get() = "%s-%s-%s".format(agencyId, routeId, stopId)
}
