package app.payment4

import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent
import com.stripe.android.model.StripeModel
import kotlinx.coroutines.launch
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PayTransitFareFragment

class PaymentIntentResultCallback(private val fragment: PayTransitFareFragment) : ApiResultCallback<StripeModel> {
    override fun onError(e: Exception) {
        fragment.viewModel.showPaymentGenericError()
    }

    /**
     * Only the Succeeded status confirms the order. RequiresPaymentMethod gets showPaymentError, and
     * any other status gets the generic error.
     */
    override fun onSuccess(result: StripeModel) {
        val paymentIntent = (result as PaymentIntentResult).intent
        val status = paymentIntent.status
        val success = status == StripeIntent.Status.Succeeded
        if (success) {
            val viewModel = fragment.viewModel
            // The order's payment needed no more action: the order is confirmed.
            viewModel.launch { viewModel.confirmPayment() }
        } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
            fragment.viewModel.showPaymentError(null, null)
        } else {
            fragment.viewModel.showPaymentGenericError()
        }
    }
}
