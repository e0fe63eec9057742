package app.payment2

/**
 * Represents the payment of an order.
 */
data class OrderPayment (val status: String, val clientSecret: String, val requireAction: Boolean, val orderId: Long)
