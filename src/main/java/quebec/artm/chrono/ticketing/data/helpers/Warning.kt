/*
 * Five warning categories, ranging from CARD_FULL through ERROR to UNKNOWN.
 */
package quebec.artm.chrono.ticketing.data.helpers

enum class Warning {
    CARD_FULL,
    NO_PURCHASABLE_CONTRACTS,
    BLACK_LISTED,
    ERROR,
    UNKNOWN,
}
