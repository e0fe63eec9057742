package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

class RealtimeBatchRequest(
    @Alias("inclurePassagesPrecedents") private val inclurePassagesPrecedents: Boolean,
    @Alias("langue") private val language: String,
    @Alias("arrets") private val infosArrets: ArrayList<RequestObject> = ArrayList(),
) {
    /**
     * Every field defaults to an empty string.
     */
    class RequestObject(
        @Alias("organisation") private val agencyId: String = "",
        @Alias("routeID") private val routeId: String = "",
        @Alias("arretID") private val stopId: String = "",
        @Alias("direction") private val direction: String = ""
    )
}
