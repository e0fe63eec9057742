/*
 * Request card details: serial number and a flag marking the card invalid.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus

import com.google.gson.annotations.SerializedName

data class CardInfosRequest(
    @SerializedName("NoSerie") val serialNumber: String,
    @SerializedName("IndCarteInvalide") val invalidated: Boolean,
)
