package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

/**
 * The station list is non-nullable, unlike most fields of StationResponse.
 */
data class StationListBaseResponse(
    // The server spells this key "reponse"
    @SerializedName("reponse")
    val response: List<StationResponse>,
) : BaseResponse()
