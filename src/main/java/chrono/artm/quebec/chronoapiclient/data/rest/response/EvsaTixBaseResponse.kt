/*
 * Wraps a nullable EvsaTixResponse read from the JSON field "reponse".
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class EvsaTixBaseResponse(
    @SerializedName("reponse")
    val response: EvsaTixResponse?
) : BaseResponse()
