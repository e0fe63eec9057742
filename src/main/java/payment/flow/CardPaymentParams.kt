/*
 * Bundles card details, owner name and email with the provider key; toString prints all four
 * fields, email included.
 */
package payment.flow

import com.stripe.android.model.PaymentMethodCreateParams

data class CardPaymentParams(
    val providerKey: String,
    val email: String,
    val ownerName: String,
    val cardParams: PaymentMethodCreateParams.Card
) {
    override fun toString(): String {
        return "Params(providerKey=$providerKey, email=$email, ownerName=$ownerName, cardParams=$cardParams)"
    }
}
