package chrono.artm.quebec.chronoapiclient.data.rest.requests

import app.booking3.BookingRequest
import com.google.gson.annotations.SerializedName as Alias

data class CreateStopFavoriteRequest(
    @Alias("organisation") private val organization: String,
    @Alias("routeID") private val routeId: String,
    @Alias("routeNomCourt") private val routeShortName: String,
    @Alias("arretID") private val stopId: String,
    @Alias("arretCode") private val stopCode: String,
    @Alias("direction") private val direction: String,
    @Alias("version") private val version: Long = 1L,
    val urlPath: String = "arrets"
) : BookingRequest(0) {
    /**
     * Action name is urlPath. As a data-class property it also counts in equals, hashCode and
     * copy.
     */
    override fun getActionName(): String = urlPath
}
