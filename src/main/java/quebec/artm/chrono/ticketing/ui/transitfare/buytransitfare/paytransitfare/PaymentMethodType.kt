/*
 * Maps new and saved payment method kinds to lowercase strings.
 */
package quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare

enum class PaymentMethodType(val value: String) {
    NEW("new"),
    SAVED("saved")
}
