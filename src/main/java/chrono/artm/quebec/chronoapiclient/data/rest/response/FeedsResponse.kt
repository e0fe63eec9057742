/*
 * Wraps the Feeds object from the JSON "reponse" field, which may be null.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class FeedsResponse(
    @SerializedName("reponse")
    val response: Feeds?
) : BaseResponse()
