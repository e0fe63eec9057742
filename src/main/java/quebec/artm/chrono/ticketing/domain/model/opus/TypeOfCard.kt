/*
 * Same values as CardType plus UNKNOWN, with CPO and CPT listed in the opposite order.
 */
package quebec.artm.chrono.ticketing.domain.model.opus

enum class TypeOfCard {
    CPO,
    CPT,
    UNKNOWN
}
