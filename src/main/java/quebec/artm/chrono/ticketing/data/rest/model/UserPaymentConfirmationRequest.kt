/*
 * Request body that Gson writes with orderId under the lowercase key "orderid".
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

internal data class UserPaymentConfirmationRequest(
        @SerializedName("orderid")
        val orderId: Long
)
