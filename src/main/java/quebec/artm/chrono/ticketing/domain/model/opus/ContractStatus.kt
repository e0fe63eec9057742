/*
 * Seven contract states, adding SPENT and NONE to the values in FareStatus.
 */
package quebec.artm.chrono.ticketing.domain.model.opus

enum class ContractStatus {
    NOT_YET_ACTIVE,
    DEACTIVATED,
    EXPIRED,
    VALID,
    EMPTY,
    SPENT,
    NONE
}
