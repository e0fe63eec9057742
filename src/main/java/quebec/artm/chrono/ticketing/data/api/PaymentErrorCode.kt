/*
 * Two payment error kinds: a declined payment and a general error.
 */
package quebec.artm.chrono.ticketing.data.api

enum class PaymentErrorCode {
    PAYMENT_DECLINE,
    GENERC_ERROR
}
