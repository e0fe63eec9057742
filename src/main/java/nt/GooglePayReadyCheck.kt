/*
 * Builds a Google Pay ready-to-pay check from the shared base request and passes it to the
 * readiness use case. Unlike the payment request, its card method uses supportedAuthMethods and
 * has no tokenizationSpecification or transaction info.
 */
package nt

import app.deeplink.BaseUseCase

import app.googlepay.IsReadyToPayUseCase
import app.googlepay.IsReadyToPayParams

import javax.inject.Inject

import app.resources.AuthMethodConstants as CardAuthMethods

import org.json.JSONArray
import org.json.JSONObject

class GooglePayReadyCheck @Inject constructor(
    private val isGooglePayReadyToPayUseCase: IsReadyToPayUseCase
) : BaseUseCase() {

    suspend fun doExecute(): Any? {
        // Copies baseRequest through its text, so the shared object stays unchanged.
        val paymentConfigJson = JSONObject(GooglePayConfig.baseRequest.toString()).apply {
            put(
                "allowedPaymentMethods", JSONArray()
                    .put(
                        GooglePayConfig.buildCardPaymentMethod(
                            GooglePayConfig.allowedCardNetworks, CardAuthMethods.supportedAuthMethods
                        )
                    )
            )
        }

        return isGooglePayReadyToPayUseCase.execute(IsReadyToPayParams(paymentConfigJson))
    }
}
