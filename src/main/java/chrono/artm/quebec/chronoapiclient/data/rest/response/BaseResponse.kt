package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

/**
 * for business error we get the following json.
 * {
 * "regleEnErreur": "erreur: la requête ne contient pas d'identifiant de station valide",
 * "message": "erreur: la requête ne contient pas d'identifiant de station valide"
 * }
 */
open class BaseResponse {
    /**
     * Shared by the "reponse" wrappers below. Gson sets these private fields by reflection from
     * the error keys.
     */
    @SerializedName("regleEnErreur")
    private val businessError: String = ""

    @SerializedName("message")
    private val message: String = ""
}
