/*
 * Carries the car positions as a list inside UpdateResponse, read from "reponse" into responseCar.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class TordeZaPositionsBaseResponse(
    @SerializedName("reponse")
    val responseCar: UpdateResponse<List<TordeZaPositionsResponse>>
) : BaseResponse()
