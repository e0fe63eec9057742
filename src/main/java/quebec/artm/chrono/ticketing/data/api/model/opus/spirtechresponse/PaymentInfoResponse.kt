/*
 * Gson model of a payment info reply holding an optional payment URL and an optional integer
 * result, built on SpirtechBaseResponse.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

class PaymentInfoResponse(
    @SerializedName("paymentUrl") val paymentUrl: String?,
    @SerializedName("result") val result: Int?
) : SpirtechBaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentInfoResponse) return false

        if (paymentUrl != other.paymentUrl) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // The local is named result1 because a local called result would shadow the property, and
        // result?.hashCode() would then read the local.
        var result1 = paymentUrl?.hashCode() ?: 0
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "PaymentInfoResponse(paymentUrl=$paymentUrl, result=$result)"
    }
}
