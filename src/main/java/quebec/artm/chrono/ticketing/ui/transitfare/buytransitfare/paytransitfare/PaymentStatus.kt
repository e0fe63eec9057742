/*
 * Maps three payment states to the snake_case status strings in value.
 */
package quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare

enum class PaymentStatus(val value: String) {
    SUCCEDED("succeeded"),
    REQUIRE_ACTION("requires_action"),
    REQUIRES_PAYMENT_METHOD("requires_payment_method")
}
