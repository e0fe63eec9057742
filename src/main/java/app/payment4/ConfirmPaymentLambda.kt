/*
 * Sends a confirmation for the order saved in pendingOrder once its extra action is done, then
 * shows success or a generic payment error through the view model.
 */
package app.payment4

import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import payment.flow.ConfirmPaymentRequest

suspend fun PaymentViewModel.confirmPayment() {
    setLoading(true)
    val order = pendingOrder ?: return
    val params = ConfirmPaymentRequest(
        orderUuid = order.orderId
    )
    when (sendUserPaymentConfirmationUseCase.sendConfirmation(params)) {
        is SuccessResult -> onPaymentSuccess()
        is ErrorResult -> showPaymentGenericError()
    }
}
