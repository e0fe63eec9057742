/*
 * Enum of five profile types, running from ALL_AB to STANDARD.
 */
package quebec.artm.chrono.ticketing.domain.model.opus

enum class ProfileType {
    ALL_AB,
    ALL_ABC,
    ALL_ABCD,
    OUTSIDE,
    STANDARD
}
