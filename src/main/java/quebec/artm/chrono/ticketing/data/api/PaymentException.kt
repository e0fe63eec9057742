/*
 * Exception carrying a payment error kind, message text and optional code.
 */
package quebec.artm.chrono.ticketing.data.api

data class PaymentException(
    val errorCode: PaymentErrorCode,
    val errorMessage: String,
    val chronoErrorCode: String?
): Exception()
