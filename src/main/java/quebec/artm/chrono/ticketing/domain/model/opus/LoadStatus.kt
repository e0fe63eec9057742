/*
 * Three-valued status of a load: in progress, succeeded or failed.
 */
package quebec.artm.chrono.ticketing.domain.model.opus

enum class LoadStatus {
    IN_PROGRESS, SUCCESS, FAILURE
}
