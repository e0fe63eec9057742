/*
 * Drives the NFC card screen: it listens for card taps, reports failures to a view model shared
 * across the read card navigation graph, and on each successful tap restarts the job for the
 * current mode. The mode comes from the arguments in onCreate, before the view is built, so the
 * top bar and the Compose content both see it. Reading is started in onResume while the view model
 * is not ready and stopped in onPause through the injected use cases.
 */
package quebec.artm.chrono.ticketing.ui.opus.readcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import app.binding.ReadCardBindingBase
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import error.dialog.ErrorDialogFragment
import nfc.NfcCardListener
import app.nfc.ReadCardUseCase
import app.nfc.StopReaderUseCase
import app.opus.ReadCardViewModel
import quebec.artm.chrono.R
import app.result.Failure as ErrorResult
import result.NfcResult
import app.result.Success as SuccessResult
import app.ui.mapping.OpusBaseFragment
import viewmodel.factory.TicketingViewModelFactory

class ReadCardFragment : OpusBaseFragment(), NfcCardListener {

    // Shared with the other screens of the read card navigation graph
    override val viewModel: ReadCardViewModel by navGraphViewModels(R.id.navigation_read_card_graph) { dependency }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument, or one that is not an NfcMode, falls back to READING.
        nfcMode = arguments?.getSerializable("nfcMode") as? NfcMode ?: NfcMode.READING

        // Go back is shown only in READING mode; close is always shown.
        viewModel.updateTopAppBar(
            hasGoBack = nfcMode == NfcMode.READING, hasClose = true
        )

        // Observed with the fragment lifecycle, so it can fire while no view exists; the null
        // checks then skip the image update. true shows the check icon, false or null the card
        // icon.
        viewModel.readyData.observe(this) {
            binding?.imgCardStatus?.setImageResource(if (it == true) R.drawable.ic_check else R.drawable.ic_card)
        }
    }

    override fun onTagDiscovered(result: NfcResult) {
        when (result) {
            is ErrorResult -> {
                // Failures are only reported; any running job is left as it is.
                viewModel.onNfcDiscoveryResult(result.throwable)
            }

            is SuccessResult -> {
                // Close the error dialog if it is still shown
                val errorFragment: Fragment? =
                    parentFragmentManager.findFragmentByTag(
                            "ERROR_FRAGMENT"
                        )

                // Only an ErrorDialogFragment under that tag is dismissed; any other fragment
                // there stays.
                if (errorFragment is ErrorDialogFragment) {
                    errorFragment.dismiss()
                }

                // Restart the card job for the current mode, cancelling any previous one
                val readCardViewModel = viewModel
                val mode = nfcMode
                readCardViewModel.nfcMode = mode
                readCardViewModel.isCardRead = false
                // Both jobs are cancelled whatever the mode, so switching from LOADING to READING
                // leaves no loading job running next to the new reading job.
                readCardViewModel.readingJob?.cancel()
                readCardViewModel.loadingJob?.cancel()
                when (mode) {
                    NfcMode.READING -> readCardViewModel.readingJob = readCardViewModel.launch {
                        readCardViewModel.readCardInformation(false)
                    }

                    NfcMode.LOADING -> readCardViewModel.loadingJob = readCardViewModel.launch {
                        readCardViewModel.readPendingValidationCardInformation()
                    }
                }
            }
        }
    }

    // views
    private var binding: ReadCardBindingBase? = null
    /**
     * A plain field, so changing it after onCreateView does not recompose ReadCardContent with the
     * other layout.
     */
    var nfcMode: NfcMode = NfcMode.READING

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DataBindingUtil.inflate<ReadCardBindingBase>(inflater, R.layout.fragment_read_card, container, false)
        binding = b
        b.lifecycleOwner = viewLifecycleOwner
        b.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ReadCardContent(
                    viewModel = viewModel,
                    isLoadingMode = nfcMode == NfcMode.LOADING
                )
            }
        }
        return b.root
    }

    override fun onPause() {
        super.onPause()
        // Waits for the reader stop use case to finish before onPause returns.
        runBlocking {
            nfcDependency.doExecute(app.nfc.ActivityParams(requireActivity()))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reading restarts only when readyData holds false; null or true starts nothing. Only an
        // error result is reported to the view model, other results are ignored.
        if (viewModel.readyData.value == false) {
            launch {
                (cardDependency.doExecute(app.nfc.ReadCardParams(requireActivity(), this@ReadCardFragment)) as? ErrorResult)?.let { viewModel.onNfcDiscoveryResult(it.throwable) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Inject
    internal lateinit var cardDependency: ReadCardUseCase

    @Inject
    internal lateinit var nfcDependency: StopReaderUseCase

    @Inject
    internal lateinit var dependency: TicketingViewModelFactory
}
