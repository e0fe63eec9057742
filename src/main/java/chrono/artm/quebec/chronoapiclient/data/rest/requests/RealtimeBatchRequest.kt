/*
 * Gson body for a batch real-time query. It holds the inclurePassagesPrecedents flag, a language
 * sent as langue, and the stops under arrets. The stops are RequestObject entries, and the list
 * defaults to empty.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

class RealtimeBatchRequest(
    @SerializedName("inclurePassagesPrecedents") private val inclurePassagesPrecedents: Boolean,
    @SerializedName("langue") private val language: String,
    @SerializedName("arrets") private val infosArrets: ArrayList<RequestObject> = ArrayList(),
) {
    /**
     * One stop in the batch, sent under the keys organisation, routeID, arretID and direction.
     * Each of these defaults to an empty string.
     */
    class RequestObject(
        @SerializedName("organisation") private val agencyId: String = "",
        @SerializedName("routeID") private val routeId: String = "",
        @SerializedName("arretID") private val stopId: String = "",
        @SerializedName("direction") private val direction: String = ""
    )
}
