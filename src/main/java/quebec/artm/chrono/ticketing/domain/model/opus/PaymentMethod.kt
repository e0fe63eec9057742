/*
 * Seven payment methods, where OTHER and UNKNOWN are separate constants.
 */
package quebec.artm.chrono.ticketing.domain.model.opus

enum class PaymentMethod {
    CASH,
    PAYMENT_CARD,
    CHECK,
    OTHER,
    APPLE_PAY,
    GOOGLE_PAY,
    UNKNOWN
}
