/*
 * Five card states, with NONE kept separate from registration, expiry and deactivation.
 */
package quebec.artm.chrono.ticketing.domain.model.opus

enum class CardStatus{
    NONE,
    REGISTERED,
    NOT_REGISTERED,
    EXPIRED,
    DEACTIVATED
}
