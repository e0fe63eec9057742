/*
 * Shows the credit-card payment form in a Compose web view and connects its page events to
 * CreditCardWebViewModel. onCreate starts the payment transaction from the required url argument
 * and observes transaction state to open the receipt. The web view client passes each page URL to
 * the view model to extract a transaction reference. It also reports load errors, which are logged
 * and, before the site form has loaded, shown as a generic error. Back presses and both top-bar
 * icons call onBack.
 */
package quebec.artm.chrono.ticketing.ui.opus.creditcardwebview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.activity.addCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import app.binding.ComposeBaseBinding
import ui.bottomsheet.ErrorType
import app.logging.ChronoLogEvent
import app.resources.LayoutRes
import app.ticketing.CreditCardWebViewModel
import app.ui.mapping.OpusBaseFragment
import app.ui.mapping.OpusTopAppBarViewModel
import viewmodel.factory.TicketingViewModelFactory as ViewModelFactory
import app.webview.MultiRoleWebViewClient
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreditCardWebViewFragment : OpusBaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val creditCardViewModel: CreditCardWebViewModel by lazy { viewModelFactory.get<CreditCardWebViewModel>() }
    override val viewModel: OpusTopAppBarViewModel
        get() = creditCardViewModel

    private var binding: ComposeBaseBinding? = null

    private val webChromeClient = WebChromeClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        creditCardViewModel.updateTopAppBar(
            topBar = true,
            topBarMainIcon = true,
            onTopBarMainIconClick = { creditCardViewModel.onBack() },
            onTopBarSecondIconClick = { creditCardViewModel.onBack() }
        )
        // The url argument is required: if it is missing, the !! assertion throws while the
        // fragment is being created.
        val url = arguments?.getString("url")!!

        creditCardViewModel.apply {
            launch { startPaymentTransaction(url) }
            // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
            // destroyed. Each value is cast to TransactionState? before the receipt fragment is
            // opened.
            transactionStateData.observe(this@CreditCardWebViewFragment) { openPaymentReceiptFragment(it as TransactionState?) }
        }
        // Unlike the basket screen, this callback also sends the back press to onBack after
        // disabling itself.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            isEnabled = false
            creditCardViewModel.onBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutRes.fragment_credit_card_web_view,
            container,
            false
        )

        return binding!!.apply {
            lifecycleOwner = this@CreditCardWebViewFragment
            with(composeView) {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    PaymentWebForm(
                        paymentFormUrl = "json://credit_card",
                        webViewClient = MultiRoleWebViewClient(pageListener, loadListener),
                        webChromeClient = webChromeClient
                    )
                }
            }
        }.root
    }

    /**
     * Null URLs are ignored; every other page URL is handed to retrieveTransactionRef.
     */
    private val pageListener: (url: String?) -> Unit = handle@{ url: String? ->
        url ?: return@handle
        creditCardViewModel.retrieveTransactionRef(url)
    }

    private val loadListener: (error: WebError?, siteFormLoaded: Boolean) -> Unit =
        { error: WebError?, siteFormLoaded: Boolean ->
            if (error != null) {
                // Any error is logged, but it is shown only while siteFormLoaded is false. For
                // example, an error with siteFormLoaded true is logged and nothing is shown.
                reportError(!siteFormLoaded, true, error.toString())
            }
        }

    private fun reportError(
        showError: Boolean, logError: Boolean,
        logDescription: String
    ) {
        creditCardViewModel.apply {
            if (showError) setError(ErrorType.OPUS_GENERIC_ERROR)
            if (logError) {
                remoteLogger.logEventToHost(
                    ChronoLogEvent.OPUS_CREDIT_CARD_WEB_WIEW_ERROR, logDescription
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
