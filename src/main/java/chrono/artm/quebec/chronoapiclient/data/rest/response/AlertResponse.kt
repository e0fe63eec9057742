package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * The payload sits under the "reponse" key and defaults to an empty list.
 */
class AlertResponse : BaseResponse() {
    @Alias("reponse")
    val response: List<Response> = ArrayList()

    class Response {
        @Alias("heureDebut")
        var startTime: Int = 0

        @Alias("heureFin")
        var endTime: Int = 0

        @Alias("jours")
        var days: Int = 0
    }
}
