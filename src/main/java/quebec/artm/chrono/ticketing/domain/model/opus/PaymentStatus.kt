/*
 * Two-valued payment outcome with no pending state, unlike LoadStatus.
 */
package quebec.artm.chrono.ticketing.domain.model.opus

enum class PaymentStatus { SUCCESS, FAILURE }
