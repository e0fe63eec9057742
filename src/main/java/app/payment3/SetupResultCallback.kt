/*
 * Receives Stripe setup results passed from AddPaymentFragment; onSuccess reads the setup intent's
 * status, and no case acts on it.
 */
package app.payment3

import com.stripe.android.ApiResultCallback
import com.stripe.android.SetupIntentResult
import com.stripe.android.model.StripeIntent
import com.stripe.android.model.StripeModel

class SetupResultCallback: ApiResultCallback<StripeModel> {

    override fun onSuccess(model: StripeModel) {
        // Throws if Stripe passes any model other than a SetupIntentResult.
        val setupIntent = (model as SetupIntentResult).intent
        val setupIntentStatus = setupIntent.status
        when(setupIntentStatus) {
            StripeIntent.Status.Canceled -> {}
            else ->{}
        }
    }

    override fun onError(e: Exception) {
    }

}
