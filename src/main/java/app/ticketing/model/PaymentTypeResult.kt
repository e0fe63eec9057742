package app.ticketing.model

/**
 * A purchase answered without a payment page (PaymentInfoHandler): [openPayment] when the card
 * servers took the payment (result 1 or 99).
 */
data class PaymentTypeResult(val openPayment: Boolean) : PaymentInfo()
