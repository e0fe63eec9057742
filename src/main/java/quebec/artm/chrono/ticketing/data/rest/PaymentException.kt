/*
 * Holds an error category, a message and an optional code. Nothing is passed to Exception(), so
 * the inherited message is null.
 */
package quebec.artm.chrono.ticketing.data.rest

data class PaymentException(val errorCode: PaymentErrorCode, val errorMessage: String, val chronoErrorCode: String?): Exception()
