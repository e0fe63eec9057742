/*
 * Envelope whose reponse key carries a nullable list of AgencyMessage, so callers must handle
 * null.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import chrono.artm.quebec.chronoapiclient.data.domain.AgencyMessage
import com.google.gson.annotations.SerializedName

data class MessagesResponse(
    @SerializedName("reponse")
    val response: List<AgencyMessage>?
) : BaseResponse()
