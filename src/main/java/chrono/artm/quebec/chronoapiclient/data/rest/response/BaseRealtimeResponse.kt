package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

/**
 * The payload sits under the server's "reponse" key. On a business error it carries regleEnErreur
 * and message, and data stays empty.
 */
class BaseRealtimeResponse<T> {
    /**
     * for business error we get this JSON
     * {
     * "reponse": {
     * "regleEnErreur": "erreur: la requête ne contient pas d'identifiant de station valide",
     * "message": "erreur: la requête ne contient pas d'identifiant de station valide"
     * }
     * }
     *
     * T is the type of the data expected in this realtime response.
     */
    @SerializedName("reponse")
    val response: ResponseObject<T> = ResponseObject()

    /**
     * This class has a no-argument constructor, so Gson keeps these defaults when keys are absent.
     */
    class ResponseObject<T> {
        @SerializedName("hasRealTime")
        var hasRealTime: Boolean = false

        @SerializedName("rafraichissementSec")
        val refreshTimer: Int = 10

        @SerializedName("regleEnErreur")
        private val businessError: String = ""

        @SerializedName("message")
        private val message: String = ""

        @SerializedName("data")
        val data: List<T> = arrayListOf()
    }
}
