/*
 * Two categories that classify the failure carried by a PaymentException.
 */
package quebec.artm.chrono.ticketing.data.rest

enum class PaymentErrorCode{
    PAYMENT_DECLINE, GENERC_ERROR
}
