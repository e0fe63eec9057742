/*
 * Gson body for saving a bike-share station favorite, sending organisation, stationID and version,
 * which defaults to 1.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import app.booking3.BookingRequest
import com.google.gson.annotations.SerializedName

data class CreateBixiFavoriteRequest(
    @SerializedName("organisation") private val organization: String,
    @SerializedName("stationID") private val stationId: String,
    @SerializedName("version") private val version: Long = 1L,
    val urlPath: String = "vehiculepartage"
) : BookingRequest(0) {
    /**
     * Returns urlPath, so the action name is vehiculepartage unless the caller passes another
     * value.
     */
    override fun getActionName(): String = urlPath
}
