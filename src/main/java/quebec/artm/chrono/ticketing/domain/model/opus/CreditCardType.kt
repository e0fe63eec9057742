/*
 * Credit card brand: VISA, MASTER_CARD, or UNKNOWN as a third value.
 */
package quebec.artm.chrono.ticketing.domain.model.opus

enum class CreditCardType {
    VISA,
    MASTER_CARD,
    UNKNOWN
}
