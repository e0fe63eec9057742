package ns

import im.p0_2

import py.f_2
import py.o_2

import quebec.artm.chrono.ticketing.data.api.model.transitfare.InitPaymentMethodResponse
import quebec.artm.chrono.ticketing.data.api.model.transitfare.PayOrderRequest
import quebec.artm.chrono.ticketing.data.api.model.transitfare.PaymentMethodsResponse
import quebec.artm.chrono.ticketing.data.api.model.transitfare.PaymentOrderResponse
import quebec.artm.chrono.ticketing.data.api.model.transitfare.ProviderKeyResponse
import quebec.artm.chrono.ticketing.data.api.model.transitfare.UserPaymentConfirmationRequest

/**
 * Payment endpoints. Unlike TransitFareApi, these paths have no leading slash.
 */
interface PaymentApi {

    @f_2("ws/paiement/provider/key")
    fun getProviderKey(): p0_2<ProviderKeyResponse>

    @o_2("ws/paiement/creer/setupintent")
    fun createSetupIntent(@py.a_2 body: Any): p0_2<InitPaymentMethodResponse>

    @o_2("ws/commande/completer")
    fun completeOrder(@py.a_2 userPaymentConfirmationRequest: UserPaymentConfirmationRequest): p0_2<Any>

    @f_2("ws/paiement/methodes")
    fun getPaymentMethods(): p0_2<PaymentMethodsResponse>

    @o_2("ws/paiement/creer")
    fun createPaymentOrder(@py.a_2 payOrderRequest: PayOrderRequest): p0_2<PaymentOrderResponse>
}
