/*
 * Wraps, under reponse, a list of entries holding start time, end time and days as integers that
 * default to 0.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

class AlertResponse : BaseResponse() {
    /**
     * Stays an empty list when the key is missing.
     */
    @SerializedName("reponse")
    val response: List<Response> = ArrayList()

    class Response {
        @SerializedName("heureDebut")
        var startTime: Int = 0

        @SerializedName("heureFin")
        var endTime: Int = 0

        @SerializedName("jours")
        var days: Int = 0
    }
}
