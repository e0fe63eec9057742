package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

/**
 * Same UpdateResponse list wrapping as TordeZaPositionsBaseResponse, but the field is named
 * response.
 */
data class FlexCarsNearLocationBaseResponse(
    @SerializedName("reponse")
    val response: UpdateResponse<List<FlexCarsNearLocationResponse>>
) : BaseResponse()
