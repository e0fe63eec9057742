package app.ui.clicks

import android.view.View
import app.binding.adapters.PaymentSecretDataModel
import app.payment3.AddPaymentFragment

/**
 * Kind 6 of app.ui.messages.ClickRouter (one listener class that the shrinker merged from many
 * screens' click listeners), split out for the add-card sheet: its submit button confirms the card's
 * setup intent with the card, the e-mail and the name typed, under the client secret the sheet's view
 * model received. [action] is the merged class's kind (6).
 */
class AddPaymentSubmitClick(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = target as AddPaymentFragment
        val card = fragment.binding.cardInput.paymentMethodCard
        // When the input yields no card, the click does nothing.
        if (card != null) {
            val billingDetails = com.stripe.android.model.PaymentMethod.BillingDetails.Builder()
                .setEmail(fragment.binding.emailField.text.toString())
                .setName(fragment.binding.nameField.text.toString())
                .build()
            val params = com.stripe.android.model.PaymentMethodCreateParams.create(card, billingDetails)
            val data = fragment.addPaymentViewModel.result.value as PaymentSecretDataModel?
            val secretKey = data?.secretClientKey ?: ""
            val confirmParams = com.stripe.android.model.ConfirmSetupIntentParams.create(params, secretKey)
            // With a null stripe instance no setup intent is confirmed.
            fragment.stripe?.confirmSetupIntent(fragment, confirmParams)
        }
    }
}
