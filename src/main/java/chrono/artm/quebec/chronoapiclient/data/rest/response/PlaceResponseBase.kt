package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * Unlike the profile and message wrappers, this payload is non-null.
 */
data class PlaceResponseBase(
    @Alias("reponse")
    val response: PlaceResponse
) : BaseResponse()
