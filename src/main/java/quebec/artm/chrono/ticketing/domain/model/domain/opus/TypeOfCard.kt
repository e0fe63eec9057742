/*
 * Lists the two card kinds, plus UNKNOWN for a card matching neither.
 */
package quebec.artm.chrono.ticketing.domain.model.domain.opus

enum class TypeOfCard {
    CPO,
    CPT,
    UNKNOWN,
}
