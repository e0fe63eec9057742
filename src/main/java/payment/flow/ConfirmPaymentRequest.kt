package payment.flow

/** The order to confirm, once its payment needed no more action: the backend's order id. */
data class ConfirmPaymentRequest(val orderUuid: Long) {
    /** The order id, under the names the confirmation's steps read it by. */
    val id: Long get() = orderUuid
    val orderId: Long get() = orderUuid
}
