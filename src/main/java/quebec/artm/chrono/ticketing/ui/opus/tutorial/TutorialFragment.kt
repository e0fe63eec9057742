/*
 * Shows the tutorial by reusing the read-card instruction layout and binding, whose Compose view
 * draws TutorialComposable against a TutorialViewModel made from the injected factory. onCreate
 * passes false as the top bar's first flag, where the read-card screen passes true. Unlike that
 * screen, it does no onResume work and collects no NFC state.
 */
package quebec.artm.chrono.ticketing.ui.opus.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.ReadCardInstructionBinding
import app.ui.mapping.OpusBaseFragment
import app.ui.mapping.OpusTopAppBarViewModel
import androidx.lifecycle.ViewModelProvider
import quebec.artm.chrono.R
import tutorial.TutorialComposable
import tutorial.TutorialViewModel
import viewmodel.factory.TicketingViewModelFactory
import javax.inject.Inject

class TutorialFragment : OpusBaseFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Created on first read in onCreate, so the factory must already be injected by then. Scoped
     * to this fragment.
     */
    override val viewModel: TutorialViewModel by lazy {
        ViewModelProvider(this, ticketingViewModelFactory).get(TutorialViewModel::class.java)
    }

    @Inject
    lateinit var ticketingViewModelFactory: TicketingViewModelFactory
    private var binding: ReadCardInstructionBinding? = null

    fun getTopAppBarViewModel(): OpusTopAppBarViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) { updateTopAppBar(false, true) }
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
            // Ties disposal of the composition to the view lifecycle owner set just above.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                TutorialComposable(viewModel)
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so no destroyed view is kept.
        binding = null
    }
}
