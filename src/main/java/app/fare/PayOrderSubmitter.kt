/*
 * Submits one payment order built from the reference, payment method, save flag and items given at
 * construction. It then reports the response's status, client secret, action flag and order id as
 * an OrderPayment success. Exceptions go through the repository's error mapping, so declined codes
 * come back as a PaymentException failure.
 */
package app.fare

import app.payment2.OrderItem
import app.payment2.OrderPayment
import app.result.Result2
import app.result.Success as SuccessResult
import quebec.artm.chrono.ticketing.data.api.model.transitfare.PayOrderRequest
import quebec.artm.chrono.ticketing.data.api.model.transitfare.PurchasableItemInfoRequest

class PayOrderSubmitter(
    private val repository: PaymentRepository,
    private val orderReference: String,
    private val paymentMethodId: String,
    private val saveMethod: Boolean,
    private val items: List<OrderItem>
) {

    suspend fun submit(): Result2<*> {
        return try {
            // Each OrderItem becomes a PurchasableItemInfoRequest holding only its itemId and
            // quantity; an empty items list sends an empty list.
            val payPaymentOrderResponse = repository.paymentApi.createPaymentOrder(
                PayOrderRequest(
                    orderReference,
                    paymentMethodId,
                    saveMethod,
                    items.map { PurchasableItemInfoRequest(it.itemId, it.quantity) }
                )
            ).await().payPaymentOrderResponse
            SuccessResult(
                OrderPayment(
                    payPaymentOrderResponse.status,
                    payPaymentOrderResponse.clientSecret,
                    payPaymentOrderResponse.requireAction,
                    payPaymentOrderResponse.orderId
                )
            )
        } catch (e: java.lang.Exception) {
            repository.mapPaymentError(e)
        }
    }
}
