/*
 * Shows the card loading instructions as Compose content inside a data-bound layout. A
 * fragment-scoped view model sets up the top bar with a close action once, in onCreate. The
 * binding exists only between onCreateView and onDestroyView.
 */
package quebec.artm.chrono.ticketing.ui.opus.loadcardinstruction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.ComposeViewBinding
import javax.inject.Inject
import app.constants.LoadCardInstructionViewModel
import app.ui.mapping.OpusBaseFragment
import quebec.artm.chrono.R
import viewmodel.factory.TicketingViewModelFactory

class LoadCardInstructionFragment : OpusBaseFragment() {
    private var _binding: ComposeViewBinding? = null
    private val binding get() = _binding!!

    /**
     * Created lazily on first use in onCreate, so viewModelFactory must be injected before then or
     * the lateinit read throws.
     */
    override val viewModel: LoadCardInstructionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[LoadCardInstructionViewModel::class.java]
    }

    @Inject
    lateinit var viewModelFactory: TicketingViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than each time the view is recreated.
        viewModel.updateTopAppBar(false, hasClose = true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_load_card_instruction, container, false)
        // Uses the view's lifecycle, so LiveData bindings stop when the view is destroyed even if
        // the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                LoadCardInstructionContent(
                    Modifier.fillMaxSize(),
                    viewModel
                )
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed views are not kept; later reads of binding throw.
        _binding = null
    }
}
