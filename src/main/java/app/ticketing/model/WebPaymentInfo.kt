/*
 * Payment info for a web flow, holding only the payment page URL.
 */
package app.ticketing.model

data class WebPaymentInfo(val paymentUrl: String) : PaymentInfo()
