/*
 * Five fare states, each also present by name in ContractStatus.
 */
package quebec.artm.chrono.ticketing.domain.model.opus

enum class FareStatus {
    NOT_YET_ACTIVE,
    DEACTIVATED,
    EXPIRED,
    VALID,
    EMPTY
}
