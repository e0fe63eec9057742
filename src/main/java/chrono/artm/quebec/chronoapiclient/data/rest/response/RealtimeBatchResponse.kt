/*
 * Holds one realtime batch: the trips and disruptions lists under the reponse key, inside a
 * BaseResponse envelope.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

class RealtimeBatchResponse : BaseResponse() {
    @SerializedName("reponse")
    val response = Response()

    /**
     * Both lists start empty, so a key missing from the JSON leaves an empty list.
     */
    class Response {
        @SerializedName("voyages")
        val trips = ArrayList<TripInfoResponse>()

        @SerializedName("perturbations")
        val disruptions = ArrayList<DisruptionResponse>()
    }
}
