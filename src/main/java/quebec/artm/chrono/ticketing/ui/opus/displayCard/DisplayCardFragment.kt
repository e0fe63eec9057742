/*
 * Shows the read card contents as Compose content hosted in a data-bound layout. Its view model is
 * shared across the read card navigation graph, so this screen sees what earlier screens in that
 * graph loaded. onCreate routes both the top bar's up action and system back to navigateUp and
 * logs a view event. The binding exists only between onCreateView and onDestroyView.
 */
package quebec.artm.chrono.ticketing.ui.opus.displayCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.analytics.AnalyticsEvent
import app.binding.ComposeViewBaseBinding
import javax.inject.Inject
import app.ui.mapping.OpusBaseFragment
import app.opus.ReadCardViewModel
import quebec.artm.chrono.R
import viewmodel.factory.TicketingViewModelFactory

class DisplayCardFragment : OpusBaseFragment() {

    private var _binding: ComposeViewBaseBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is non-null only
     * between those two calls.
     */
    private val binding get() = _binding!!

    // Shared with the other screens of the read card navigation graph
    override val viewModel: ReadCardViewModel by navGraphViewModels(R.id.navigation_read_card_graph) { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: TicketingViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.updateTopAppBar(true, true, { findNavController().navigateUp() })
        // The callback is tied to this fragment's lifecycle, so it intercepts back only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { findNavController().navigateUp() }
        eventLogger.logEvent(AnalyticsEvent.OPUS_READER_CARD_CONTENT_VIEW)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_display_card, container, false)
        // allows Live Data to react to life cycle
        binding.lifecycleOwner = this
        binding.composeView.apply {
            // Disposes the composition when the fragment's view lifecycle ends, not when the view
            // detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DisplayCardContent(
                    Modifier.fillMaxSize(),
                    viewModel
                )
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets go of the destroyed view hierarchy so the fragment does not hold on to it.
        _binding = null
    }
}
