/*
 * Routes LiveData emissions from the payment screen to UI actions, choosing the action by the type
 * number given at construction. Each type casts the value to the class it expects, so an instance
 * must only observe LiveData of matching values. An emission can show a bottom sheet, navigate,
 * swap the payment method fragment, run a further Stripe payment step or react to a bottom sheet
 * button.
 */
package app.payment4

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.navigation.DefaultNavTask
import app.navigation.NavTask
import app.checkout.CreatePaymentMethodFragment
import app.paymentlist.ListPaymentFragment
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import com.stripe.android.Stripe
import kotlinx.coroutines.launch
import ui.bottomsheet.ActionClick
import ui.bottomsheet.ActionType2
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.BottomSheetActionDialogFragment as BottomSheetDialogFactory
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PayTransitFareFragment
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PaymentMethodType
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PaymentStatus

class PayTransitFareObserver(
    private val fragment: PayTransitFareFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(type) {
            3 -> {
                /* Show the bottom sheet dialog fragment */
                (it as BottomSheetDataModel?)?.also { bottomSheetData ->
                    BottomSheetDialogFactory.newInstance(bottomSheetData).apply {
                        show(fragment.parentFragmentManager, "CUSTOM_BOTTOM_SHEET")
                        // The dialog's click events go to the fragment's result handler for as
                        // long as the fragment's view lives.
                        events.observe(fragment.viewLifecycleOwner, fragment.resultHandler)
                    }
                }
            }
            // Type 1 uses a non-null cast, so a null value throws instead of being skipped.
            1 -> {
                /* Fragment navigation */
                (it as NavTask).also { navTask ->
                    fragment.navigate(navTask)
                }
            }
            // For type 2, NEW opens the card entry fragment and SAVED the saved method list, while
            // null and other values do nothing.
            2 -> {
                /* Payment method */
                (it as PaymentMethodType?)?.also { paymentMethod ->
                    when (paymentMethod) {
                        PaymentMethodType.NEW -> fragment.showPaymentMethodFragment(CreatePaymentMethodFragment())
                        PaymentMethodType.SAVED -> fragment.showPaymentMethodFragment(ListPaymentFragment())
                        else -> {}
                    }
                }
            }
            // For type 4, the value goes further only with a REQUIRE_ACTION status and a non-null
            // requireActionId.
            4 -> {
                (it as PaymentOrderAction).also { orderAction ->
                    /* Check if the payment is required an additional action */
                    if (orderAction.paymentStatus == PaymentStatus.REQUIRE_ACTION) {
                        orderAction.requireActionId?.let { stripePaymentIntentClientSecret ->
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                // The key is loaded for each such action inside the view lifecycle
                                // scope, so the work is cancelled when the view is destroyed.
                                when (val stripeKey = fragment.viewModel.keyProviderUseCase.loadData()) {
                                    is SuccessResult -> {
                                        // A new Stripe client is built from the key cast to String
                                        // and stored on the fragment, replacing any earlier one.
                                        fragment.stripe = Stripe(fragment.requireContext(), stripeKey.data as String)
                                        // Hands the client secret to Stripe, which runs the step
                                        // the payment still needs from this fragment.
                                        fragment.stripe.handleNextActionForPayment(fragment, stripePaymentIntentClientSecret)
                                    }
                                    is ErrorResult -> {
                                        // A failed key load shows the generic error, and no Stripe
                                        // step starts.
                                        fragment.viewModel.showPaymentGenericError()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                /* Event from bottom sheet dialog fragment */
                (it as ActionClick).also { actionEvent ->
                    when (actionEvent.actionResponse) {
                        // For any other type, both the primary button and a dismissal go to the
                        // default navigation, and other responses are ignored.
                        ActionType2.ON_PRIMARY_ACTION, ActionType2.DISMISS -> {
                            fragment.navigate(DefaultNavTask())
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
