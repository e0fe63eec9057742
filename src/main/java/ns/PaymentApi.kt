/*
 * Retrofit declarations for payment calls: fetching a provider key, creating a setup intent,
 * listing payment methods, creating a payment order and completing an order. Each method returns a
 * Deferred that callers await from a coroutine.
 */
package ns

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.POST

import quebec.artm.chrono.ticketing.data.api.model.transitfare.InitPaymentMethodResponse
import quebec.artm.chrono.ticketing.data.api.model.transitfare.PayOrderRequest
import quebec.artm.chrono.ticketing.data.api.model.transitfare.PaymentMethodsResponse
import quebec.artm.chrono.ticketing.data.api.model.transitfare.PaymentOrderResponse
import quebec.artm.chrono.ticketing.data.api.model.transitfare.ProviderKeyResponse
import quebec.artm.chrono.ticketing.data.api.model.transitfare.UserPaymentConfirmationRequest

interface PaymentApi {

    /**
     * These paths have no leading slash, so Retrofit resolves them relative to the base URL's
     * path.
     */
    @GET("ws/paiement/provider/key")
    fun getProviderKey(): Deferred<ProviderKeyResponse>

    /**
     * The body is typed Any, so whatever object the caller passes is serialized by the configured
     * converter.
     */
    @POST("ws/paiement/creer/setupintent")
    fun createSetupIntent(@Body body: Any): Deferred<InitPaymentMethodResponse>

    @POST("ws/commande/completer")
    fun completeOrder(@Body userPaymentConfirmationRequest: UserPaymentConfirmationRequest): Deferred<Any>

    @GET("ws/paiement/methodes")
    fun getPaymentMethods(): Deferred<PaymentMethodsResponse>

    @POST("ws/paiement/creer")
    fun createPaymentOrder(@Body payOrderRequest: PayOrderRequest): Deferred<PaymentOrderResponse>
}
