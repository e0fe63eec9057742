/*
 * Builds a pay request from the basket rows and the save-card checkbox, runs it, and acts on the
 * result. An order that needs more action is kept in pendingOrder for confirmPayment and published
 * as a PaymentOrderAction. A succeeded order finishes the payment. A failure shows the decline
 * message or a generic error.
 */
package app.payment4

import app.payment2.OrderItem
import app.ticket.model.PurchasableTransitFareDataModel
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import quebec.artm.chrono.ticketing.data.api.PaymentErrorCode
import quebec.artm.chrono.ticketing.data.api.PaymentException
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PaymentStatus
import payment.flow.SavePaymentMethodParams

suspend fun PaymentViewModel.payOrder(orderId: String) {
    val isSavePaymentMethodEnable =
        uiState.value?.isSavePaymentMethodData?.value ?: false

    // Every basket row is cast to PurchasableTransitFareDataModel, so a row of another type throws
    // ClassCastException, and a null list throws IllegalStateException.
    val items = basketItems.value?.map {
        it as PurchasableTransitFareDataModel
    } ?: throw IllegalStateException("Basket cant be empty")

    val basketItems = items.map {
        OrderItem(
            id = it.id,
            quantity = it.quantityBought.toInt()
        )
    }

    val params = SavePaymentMethodParams(
        paymentMethodId = orderId,
        purchasableItemInfo = ArrayList(basketItems),
        savedPaymentMethod = isSavePaymentMethodEnable
    )

    when (val result = payOrderUseCase.execute(params)) {
        is SuccessResult -> {
            val order = result.data
            // A status other than these two has no effect here.
            when (order.status) {
                PaymentStatus.REQUIRE_ACTION.value -> {
                    paymentAction.value = PaymentOrderAction(
                        PaymentStatus.REQUIRE_ACTION,
                        order.clientSecret
                    )
                    // Kept so that confirmPayment can confirm this same order after the action.
                    pendingOrder = order
                }
                PaymentStatus.SUCCEDED.value -> onPaymentSuccess()
            }
        }
        is ErrorResult -> {
            when (val err = result.throwable) {
                is PaymentException -> {
                    // Only a decline shows the server's message, and other payment error codes get
                    // the generic dialog.
                    if (err.errorCode == PaymentErrorCode.PAYMENT_DECLINE) {
                        showPaymentError(err.errorMessage, err.chronoErrorCode)
                    } else {
                        showPaymentGenericError()
                    }
                }
                else -> {
                    showPaymentGenericError()
                }
            }
        }
    }
}
