/*
 * Two-value enum that distinguishes CPT cards from CPO cards.
 */
package quebec.artm.chrono.ticketing.domain.model.opus

enum class CardType {
    CPT,
    CPO
}
