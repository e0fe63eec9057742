package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * This is not a data class, so equality is by reference.
 */
class RealtimeBatchResponse : BaseResponse() {
    @Alias("reponse")
    val response = Response()

    /**
     * Both lists start empty, never null.
     */
    class Response {
        @Alias("voyages")
        val trips = ArrayList<TripInfoResponse>()

        @Alias("perturbations")
        val disruptions = ArrayList<DisruptionResponse>()
    }
}
