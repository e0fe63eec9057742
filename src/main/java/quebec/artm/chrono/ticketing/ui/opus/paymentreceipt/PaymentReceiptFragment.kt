/*
 * Shows the outcome of a payment in a Compose screen hosted inside a data-bound layout. onCreate
 * reads the success and Google Pay flags from the fragment arguments, starts the view model's
 * payment result work, registers a back handler and sets the top bar buttons. onCreateView then
 * renders PaymentReceiptContent against the same view model, and both the back press and the
 * content's home action end in navigateUp.
 */
package quebec.artm.chrono.ticketing.ui.opus.paymentreceipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.ComposeHostBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.receipt.PaymentReceiptFragmentArgs
import app.receipt.ReceiptViewModel
import quebec.artm.chrono.R
import app.ui.mapping.OpusBaseFragment
import viewmodel.factory.TicketingViewModelFactory

class PaymentReceiptFragment : OpusBaseFragment() {
    /**
     * Created lazily on first read with the injected factory, so dependency has to be set before
     * viewModel is first touched.
     */
    override val viewModel: ReceiptViewModel by lazy { viewModels<ReceiptViewModel> { dependency }.value }

    @Inject
    internal lateinit var dependency: TicketingViewModelFactory

    private var binding: ComposeHostBinding? = null
    /**
     * Shared by the back callback on success and by the content's home action.
     */
    private val backPressedHandler: () -> Unit = { findNavController().navigateUp() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments nothing below runs: no payment result work, no back callback and no
        // top bar update.
        arguments?.let {
            val paymentResultArgs = PaymentReceiptFragmentArgs.fromBundle(it)
            val originArgs = PaymentReceiptFragmentArgs.fromBundle(it)
            val receiptViewModel = viewModel
            val isGooglePay = originArgs.isGooglePay
            val isSuccess = paymentResultArgs.isSuccess

            receiptViewModel.launch {
                receiptViewModel.runPaymentResult(isSuccess, isGooglePay)
            }

            // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                if (isSuccess) backPressedHandler() else findNavController().navigateUp()
            }

            // A successful payment offers only close; a failed one also shows a go back button
            // that returns to the previous screen.
            if (isSuccess) {
                viewModel.updateTopAppBar(
                    hasGoBack = false,
                    hasClose = true
                )
            } else {
                viewModel.updateTopAppBar(
                    hasGoBack = true,
                    hasClose = true,
                    goBackAction = { findNavController().navigateUp() }
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DataBindingUtil.inflate<ComposeHostBinding>(inflater, R.layout.fragment_payment_receipt, container, false)
        binding = b
        b.lifecycleOwner = this
        b.composeView.apply {
            // Disposes the composition when the fragment view's lifecycle is destroyed rather than
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PaymentReceiptContent(
                    viewModel = viewModel,
                    onNavigateHome = backPressedHandler
                )
            }
        }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept until the next
        // onCreateView.
        binding = null
    }

}
