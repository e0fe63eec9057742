/*
 * Holds the Card list found under "reponse", plus BaseResponse's inherited error and message
 * fields.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import chrono.artm.quebec.chronoapiclient.data.domain.Card
import com.google.gson.annotations.SerializedName

data class CardsResponse(
    @SerializedName("reponse") val response: List<Card>?
) : BaseResponse()
