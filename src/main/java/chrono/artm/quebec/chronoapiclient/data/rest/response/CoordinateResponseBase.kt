package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * The coordinate sits under the payload key "reponse". Other fields come from BaseResponse.
 */
data class CoordinateResponseBase(
    @Alias("reponse") val response: CoordinateResponse,
) : BaseResponse()
