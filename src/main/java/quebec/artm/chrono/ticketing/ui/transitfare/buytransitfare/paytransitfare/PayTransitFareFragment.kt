/*
 * Runs the fare payment screen as a bottom sheet. onCreate builds a PaymentViewModel from the
 * injected factory, starts loading fare data, and hooks four of its LiveData streams and the
 * custom dialogs to PayTransitFareObserver instances that differ by an integer. onCreateView binds
 * the layout to that model, and onViewCreated wires the pay button, back press and item list.
 * showPaymentMethodFragment swaps a child fragment into the payment method container and rebuilds
 * the clickable terms text. Activity results go to stripe, which must be set before one arrives.
 */
package quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.adapters.BaseBottomSheetFragment
import com.stripe.android.Stripe
import app.binding.TransitFareSelectionBinding
import javax.inject.Inject
import app.payment4.PayTransitFareObserver
import app.payment4.PaymentIntentResultCallback
import app.payment4.PaymentViewModel
import app.payment4.PurchasableAdapter
import app.payment4.TermsClickableSpan
import app.paymentlist.TotalAmountAdapter
import quebec.artm.chrono.R
import viewmodel.factory.TicketingViewModelFactory

class PayTransitFareFragment : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView; showPaymentMethodFragment and onViewCreated read it, so neither may run
     * before the view is inflated, or the lateinit read throws.
     */
    private lateinit var binding: TransitFareSelectionBinding
    /**
     * Must be injected before onCreate runs, since onCreate hands it to ViewModelProvider.
     */
    @Inject lateinit var ticketingViewModelFactory: TicketingViewModelFactory
    /**
     * Scoped to this fragment by ViewModelProvider in onCreate, so it outlives configuration
     * changes that recreate the fragment.
     */
    lateinit var payTransitFareViewModel: PaymentViewModel
    /** The view model, under the name the screen's observers and callbacks read it by. */
    val viewModel: PaymentViewModel get() = payTransitFareViewModel

    /**
     * Nothing in this class assigns it, so it must be set from outside before onActivityResult
     * forwards a result to it.
     */
    lateinit var stripe: Stripe

    /**
     * Pop animations are 0, so popping the back stack inside the container is not animated; only
     * enter and exit slide.
     */
    fun showPaymentMethodFragment(fragment: BaseBottomSheetFragment) {
        with(childFragmentManager) {
            beginTransaction().apply {
                if(fragments.isNotEmpty()) {
                    // Do not add the slide animation on first start
                    setCustomAnimations(
                        R.anim.fragment_animation_slide_top_to_bottom_enter,
                        R.anim.fragment_animation_slide_top_to_bottom_leave,
                        0,
                        0
                    )
                }
                val saleConditions = getString(R.string.sale_conditions)
                val termsOfUse = getString(R.string.terms_of_use)
                val desc =
                    getString(R.string.pay_transit_fare_terme_and_condition_title)

                // Each phrase is found by its first occurrence in desc and spans exactly its
                // length; a phrase starting at 20 with 12 characters gets the range 20 to 32, end
                // exclusive.
                val spannableString = SpannableStringBuilder(desc)
                // The two spans differ only in their integer argument.
                val saleConditionsClickableSpan = TermsClickableSpan(this@PayTransitFareFragment, 0)
                val termsClickableSpan = TermsClickableSpan(this@PayTransitFareFragment, 1)

                val startSpanTermsOfUse = desc.indexOf(termsOfUse)
                val endSpanTermsOfUse = startSpanTermsOfUse + termsOfUse.length
                spannableString.setSpan(termsClickableSpan, desc.indexOf(termsOfUse), endSpanTermsOfUse, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val startSpanSaleConditions = desc.indexOf(saleConditions)
                val endSpanSaleConditions = startSpanSaleConditions + saleConditions.length
                spannableString.setSpan(saleConditionsClickableSpan, desc.indexOf(saleConditions), endSpanSaleConditions, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.emptyText.text = spannableString
                // LinkMovementMethod lets taps on the TextView reach the clickable spans; without
                // it the text is drawn but cannot be clicked.
                binding.emptyText.movementMethod = LinkMovementMethod.getInstance()

                replace(
                    R.id.pay_transit_fare_payment_method_fragment_container,
                    fragment
                )
                // commit() schedules the replace, so the child fragment is not yet attached when
                // this method returns.
                commit()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to stripe whatever its requestCode or resultCode, and
        // PaymentIntentResultCallback, bound to this fragment, receives the outcome.
        stripe.onPaymentResult(requestCode, data, PaymentIntentResultCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede the observe calls and onCreateView, which binds the layout to this model.
        payTransitFareViewModel = ViewModelProvider(this, ticketingViewModelFactory)[PaymentViewModel::class.java]
        payTransitFareViewModel.loadFareData()
        // Observing with the fragment rather than viewLifecycleOwner keeps these observers active
        // while the view is destroyed and recreated.
        payTransitFareViewModel.navigationEvents.observe(this, PayTransitFareObserver(this, 1))
        payTransitFareViewModel.paymentMethodTypeLive.observe(this, PayTransitFareObserver(this, 2))
        payTransitFareViewModel.successDialogLive.observe(this, PayTransitFareObserver(this, 3))
        payTransitFareViewModel.paymentActionLive.observe(this, PayTransitFareObserver(this, 4))
        // The dialog callback makes the same onPaymentRequired call as the pay button.
        showCustomDialogs(payTransitFareViewModel) { payTransitFareViewModel.onPaymentRequired() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        activity?.title = getString(R.string.pay_transit_fare_fragment_title)

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<TransitFareSelectionBinding>(
            inflater,
            R.layout.fragment_pay_transit_fare,
            container,
            false
        )

        binding.viewModel = payTransitFareViewModel
        // Lets bound LiveData stop updating the views once the view is destroyed, even though the
        // fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.button.setOnClickListener {
            payTransitFareViewModel.onPaymentRequired()
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view and overrides the
        // default back behaviour only while this view exists.
        requireActivity()
            .onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                payTransitFareViewModel.onPaymentMethodSelectionBackPressed()
            }

        val linearLayoutManager = LinearLayoutManager(context)
        // ConcatAdapter shows every PurchasableAdapter row first and then the TotalAmountAdapter
        // rows in one list.
        val concatAdapter = ConcatAdapter(PurchasableAdapter(), TotalAmountAdapter())
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = concatAdapter
        }
    }

    companion object {
    }

    /**
     * Initialized when the fragment object is constructed, before onCreate has assigned
     * payTransitFareViewModel.
     */
    val resultHandler = PayTransitFareObserver(this, 5)
}
