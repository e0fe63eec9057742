/*
 * Payment outcomes success and failure, each paired with a lowercase string value.
 */
package quebec.artm.chrono.ticketing.common.analytics

enum class PaymentStatus(val value: String) {
    SUCCESS("success"),
    FAILURE("failure")
}
