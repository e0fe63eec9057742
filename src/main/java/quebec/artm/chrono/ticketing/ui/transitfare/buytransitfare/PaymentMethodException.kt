/*
 * Root of the three data-class failures; its message and Exception's message share one text, which
 * subclasses override.
 */
package quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare

abstract class PaymentMethodException : Exception("Could not create payment method") {
    override val message: String = "Could not create payment method"
}
