package app.payment4

import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent
import com.stripe.android.model.StripeModel
import app.result.Success as SuccessResult
import kotlinx.coroutines.launch
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PayTransitFareFragment
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PaymentStatus

class PaymentIntentResultCallback(private val fragment: PayTransitFareFragment) : ApiResultCallback<StripeModel> {
    override fun onError(e: Exception) {
        fragment.viewModel.showPaymentGenericError()
    }

    /**
     * Only the Succeeded status places the order. RequiresPaymentMethod gets showPaymentError, and
     * any other status gets the generic error.
     */
    override fun onSuccess(result: StripeModel) {
        val paymentIntent = (result as PaymentIntentResult).intent
        val status = paymentIntent.status
        val success = status == StripeIntent.Status.Succeeded
        if (success) {
            val viewModel = fragment.viewModel
            viewModel.launch {
                val response = viewModel.paymentOrderUseCase.executeOrder()
                // An ErrorResult from executeOrder leaves the screen unchanged here.
                if (response is SuccessResult) {
                    if (!response.data.isError()) {
                        // A response that is not an error must carry an orderId; if it is null,
                        // this line throws.
                        val orderId = response.data.orderId!!
                        if (response.data.paymentStatus == PaymentStatus.FAILED) {
                            viewModel.showPaymentGenericError()
                        } else {
                            // deleteFunded runs before the result is posted to postPaymentAction.
                            viewModel.postParameterSet.deleteFunded(orderId)
                            viewModel.postPaymentAction.postValue(response.data)
                        }
                    } else {
                        viewModel.showPaymentError(null, null)
                    }
                }
            }
        } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
            fragment.viewModel.showPaymentError(null, null)
        } else {
            fragment.viewModel.showPaymentGenericError()
        }
    }
}
