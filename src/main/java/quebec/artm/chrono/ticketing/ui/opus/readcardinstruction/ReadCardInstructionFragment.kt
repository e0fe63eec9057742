/*
 * Shows the card-reading instructions: a data-binding layout hosts a Compose view that draws
 * ReadCardInstructionComposable against an NfcStatusViewModel made from the injected factory.
 * onCreate sets the top bar, and onCreateView inflates the layout and starts the composition.
 * onResume resets the sheet type, refreshes the state and restarts the NFC state collection. The
 * binding exists only from onCreateView to onDestroyView.
 */
package quebec.artm.chrono.ticketing.ui.opus.readcardinstruction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ui.bottomsheet.ErrorType
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.ReadCardInstructionBinding
import kotlinx.coroutines.launch
import app.ui.mapping.OpusBaseFragment
import app.ui.mapping.OpusTopAppBarViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.readcard.NfcStatusViewModel
import app.ui.readcard.collectNfcState
import readcard.ReadCardInstructionComposable
import quebec.artm.chrono.R
import viewmodel.factory.TicketingViewModelFactory
import javax.inject.Inject

class ReadCardInstructionFragment : OpusBaseFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Built on first read, which happens in onCreate, so ticketingViewModelFactory must be set by
     * then or the lateinit read throws. Scoped to this fragment, so the same instance survives
     * configuration changes.
     */
    override val viewModel: NfcStatusViewModel by lazy {
        ViewModelProvider(this, ticketingViewModelFactory).get(NfcStatusViewModel::class.java)
    }

    @Inject
    lateinit var ticketingViewModelFactory: TicketingViewModelFactory
    /**
     * Set to null in onDestroyView so the fragment holds no view once that view is gone. The !!
     * reads in onCreateView all come after its assignment there.
     */
    private var binding: ReadCardInstructionBinding? = null

    fun getTopAppBarViewModel(): OpusTopAppBarViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) { updateTopAppBar(true, true) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil
            .inflate<ReadCardInstructionBinding>(inflater, R.layout.fragment_read_card_instruction, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.composeView.apply {
            // Disposes the composition when the view lifecycle owner is destroyed, which matches
            // the binding's lifetime.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ReadCardInstructionComposable(viewModel)
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs on every resume, so the sheet type, the state and the NFC collection are reset each
     * time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.sheetType = ErrorType.UNKNOWN
        viewModel.refreshState()
        with(viewModel) {
            // Restart the NFC state collection, dropping any previous one
            nfcStatusJob?.cancel()
            nfcStatusJob = launch { collectNfcState() }
        }
    }
}
