/*
 * Wraps the InitResponse that Gson reads from the JSON key spelled "reponse".
 */
package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName

data class InitPaymentMethodResponse(
    @SerializedName("reponse")
    val initResponse: InitResponse
)
