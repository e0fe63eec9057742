/*
 * Decoded-card reply whose CSV content sits under the JSON key "reponse".
 */
package quebec.artm.chrono.ticketing.data.api.model.opus

import com.google.gson.annotations.SerializedName

data class STMOpusDecodedCardResponse(
    @SerializedName("reponse") val response: CSVContentResponse
)
