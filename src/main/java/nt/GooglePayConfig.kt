/*
 * Holds the shared parts of the Google Pay request JSON that both the payment request and the
 * ready check use. Each JSONObject here is a single mutable instance, so callers copy baseRequest
 * by re-parsing its text before they add fields.
 */
package nt

import java.math.BigDecimal

import org.json.JSONArray
import org.json.JSONObject

object GooglePayConfig {

    val baseRequest = JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0)

    val allowedCardNetworks = listOf("MASTERCARD", "VISA", "INTERAC")
    val centsDivisor = BigDecimal(100);

    val gatewayParameters: Map<String, String> = mapOf(
        "gateway" to "moneris",
        "gatewayMerchantId" to "YOUR_GATEWAY_MERCHANT_ID"
    )

    val tokenizationSpecification = JSONObject().apply {
        put("type", "PAYMENT_GATEWAY")
        put("parameters", JSONObject(gatewayParameters))
    }

    val merchantInfo = JSONObject().put("merchantName", "Example Transit")

    /**
     * Returns a new object on each call, so a caller can add fields such as
     * tokenizationSpecification without changing any other request.
     */
    fun buildCardPaymentMethod(allowedCardNetworks: List<String>, allowedAuthMethods: List<String>) =
        JSONObject().apply {
            put("type", "CARD")
            put("parameters", JSONObject().apply {
                put("allowedAuthMethods", JSONArray(allowedAuthMethods))
                put("assuranceDetailsRequired", true)
                put("allowedCardNetworks", JSONArray(allowedCardNetworks))
            })
        }
}
