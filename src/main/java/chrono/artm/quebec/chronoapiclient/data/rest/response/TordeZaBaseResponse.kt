/*
 * Wraps one TordeZaResponse car record read from the "reponse" JSON field.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class TordeZaBaseResponse(
    @SerializedName("reponse")
    val response: TordeZaResponse
) : BaseResponse()
