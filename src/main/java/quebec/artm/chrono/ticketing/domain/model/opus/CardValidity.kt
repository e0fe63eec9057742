/*
 * Binary card validity flag, set to either VALID or INVALIDATED.
 */
package quebec.artm.chrono.ticketing.domain.model.opus

enum class CardValidity {
    VALID,
    INVALIDATED
}
