/*
 * Gson envelope whose "reponse" JSON key holds the card data.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

data class CardBaseResponse(
    @SerializedName("reponse") val response: CardResponse
)
