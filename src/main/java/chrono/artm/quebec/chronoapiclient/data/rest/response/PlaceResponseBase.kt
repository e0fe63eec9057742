/*
 * Envelope whose reponse key holds a single PlaceResponse, not a list.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class PlaceResponseBase(
    @SerializedName("reponse")
    val response: PlaceResponse
) : BaseResponse()
