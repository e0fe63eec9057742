/*
 * Wraps a single coordinate, found under the JSON key "reponse", as a BaseResponse subtype.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class CoordinateResponseBase(
    @SerializedName("reponse") val response: CoordinateResponse,
) : BaseResponse()
