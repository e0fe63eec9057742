/*
 * Builds a Google Pay payment data request from the basket total and passes it to the load use
 * case. If reading the total fails, it stops early and returns a Failure that carries the same
 * throwable. Otherwise the total is turned into cents and then back into a price string with two
 * decimals.
 */
package nt

import app.deeplink.BaseUseCase

import javax.inject.Inject

import app.resources.AuthMethodConstants as CardAuthMethods

import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult

import org.json.JSONArray
import org.json.JSONObject

import app.ticketing.repository.OpusBasketRepository

import app.googlepay.LoadPaymentDataUseCase
import app.googlepay.LoadPaymentParams

import java.math.BigDecimal
import java.math.RoundingMode

class GooglePayPaymentRequest @Inject constructor(
    private val opusBasketRepository: OpusBasketRepository,
    private val getGooglePayDataUseCase: LoadPaymentDataUseCase
) : BaseUseCase() {

    suspend fun doExecute(): Any? {
        val amount = opusBasketRepository.getTotalAmount()
        if (amount is ErrorResult) {
            return ErrorResult(amount.throwable)
        }
        // GoogleAPI request needs to be set up based on an amount that is in CENTS!
        val amountInCents = ((amount as SuccessResult).data * 100).toLong()
        // Re-parsing the text gives a copy, so the shared baseRequest is left untouched.
        val paymentDataRequestJson = JSONObject(GooglePayConfig.baseRequest.toString()).apply {
            put(
                "allowedPaymentMethods", JSONArray()
                    .put(GooglePayConfig.buildCardPaymentMethod(
                            GooglePayConfig.allowedCardNetworks, CardAuthMethods.allowedAuthMethods
                        ).put("tokenizationSpecification", GooglePayConfig.tokenizationSpecification)
                    )
            )
            // Dividing by 100 and forcing scale 2 always gives two decimals: 1200 cents becomes 12
            // and then "12.00", and 1234 cents becomes "12.34".
            put("transactionInfo", JSONObject()
                .put("totalPrice", BigDecimal(amountInCents).divide(
                        GooglePayConfig.centsDivisor).setScale(2, RoundingMode.HALF_EVEN).toString()
                    )
                    .put("totalPriceStatus", "FINAL")
                    .put("countryCode", "CA")
                    .put("currencyCode", "CAD")
                    .put("checkoutOption", "DEFAULT")
            )
            put("merchantInfo", GooglePayConfig.merchantInfo)
            put("shippingAddressRequired", false)
            put("emailRequired", true)
        }

        // Whatever the use case returns is passed back unchanged.
        return getGooglePayDataUseCase.execute(LoadPaymentParams(paymentDataRequestJson))
    }
}
