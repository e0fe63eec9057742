/*
 * Gson body for saving a transit stop favorite. It is keyed by organisation, route, stop and
 * direction, and every one of these must be given. Only version, which defaults to 1, and urlPath
 * are optional.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import app.booking3.BookingRequest
import com.google.gson.annotations.SerializedName

data class CreateStopFavoriteRequest(
    @SerializedName("organisation") private val organization: String,
    @SerializedName("routeID") private val routeId: String,
    @SerializedName("routeNomCourt") private val routeShortName: String,
    @SerializedName("arretID") private val stopId: String,
    @SerializedName("arretCode") private val stopCode: String,
    @SerializedName("direction") private val direction: String,
    @SerializedName("version") private val version: Long = 1L,
    val urlPath: String = "arrets"
) : BookingRequest(0) {
    /**
     * Returns urlPath, so the action name is arrets unless the caller passes another value.
     */
    override fun getActionName(): String = urlPath
}
