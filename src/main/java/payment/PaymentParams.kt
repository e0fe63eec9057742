/*
 * Inputs for a purchase: whether to reuse the registered card, whether to save a new card, and the
 * payment data passed on to the card manager.
 */
package payment

import app.wallet.ApiError

data class PaymentParams(val useRegisteredCard: Boolean,
                    val shouldSaveCreditCard: Boolean,
                    val paymentData: ApiError?) {

    override fun toString(): String {
        return "Params(useRegisteredCard=$useRegisteredCard, shouldSaveCreditCard=$shouldSaveCreditCard, paymentData=$paymentData)"
    }
}
