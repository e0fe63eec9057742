/*
 * Lets the user choose a payment method in a Compose screen backed by a fragment-scoped view
 * model. When the view model emits an exception that needs user resolution, the fragment launches
 * that resolution. If the result is not RESULT_OK, the fragment resets the button state. onStart
 * resets the same state whenever no payment is in progress.
 */
package quebec.artm.chrono.ticketing.ui.opus.paymentchoice

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.binding.FragmentPaymentChoiceBinding
import javax.inject.Inject
import app.ui.components.LoadingState
import app.ui.mapping.OpusBaseFragment
import app.flow3.PaymentChoiceViewModel
import quebec.artm.chrono.R
import viewmodel.factory.TicketingViewModelFactory

class PaymentChoiceFragment : OpusBaseFragment() {

    private var _binding: FragmentPaymentChoiceBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: TicketingViewModelFactory

    override val viewModel: PaymentChoiceViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PaymentChoiceViewModel::class.java]
    }

    /**
     * Sets the same button state that onStart sets when isPaying is false.
     */
    private val launcherCallback: () -> Unit = {
        viewModel.buttonStateData.value = LoadingState(false, true)
    }

    /**
     * Registered at construction because the Activity Result API requires registration before the
     * fragment is created.
     */
    private val activityLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                launcherCallback()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.setTopAppBarTitle(true, true, { findNavController().navigateUp() })

        // Observed with the fragment as owner, so exceptions arrive only while the fragment is at
        // least started, and each one launches its resolution as an intent sender request.
        viewModel.resolvableExceptionLiveData.observe(this) { exception ->
            activityLauncher.launch(IntentSenderRequest.Builder(exception.resolution).build())
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_choice, container, false)
        // allows Live Data to react to life cycle
        binding.lifecycleOwner = this
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PaymentChoiceContent(
                    Modifier.fillMaxSize(),
                    viewModel
                )
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        with(viewModel) {
            // Runs on every start, including after the resolution activity returns, so the button
            // state is reset unless a payment is under way.
            if (!isPaying) {
                buttonStateData.value = LoadingState(false, true)
            }
        }
    }

}
