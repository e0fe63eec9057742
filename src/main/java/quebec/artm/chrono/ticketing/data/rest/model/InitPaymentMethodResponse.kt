/*
 * Gson envelope whose "reponse" key holds the payment initialization result.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

data class InitPaymentMethodResponse (
    @SerializedName("reponse") val initResponse: InitResponse
)
