/*
 * Shows the send-card-content instructions as a Compose page inside a data-bound layout, with a
 * loading flag taken from the view model. onCreate configures the top app bar on the
 * fragment-scoped SendCardContentInstructionViewModel with null action, title and size.
 * onCreateView then inflates the layout, passes that view model and its current isLoading value to
 * SendCardContentInstructionPage, and returns the binding's view.
 */
package quebec.artm.chrono.ticketing.ui.opus.sendcardcontentinstruction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels

import androidx.compose.ui.platform.ViewCompositionStrategy

import opuscommon.PurchaseHistoryDetailViewModel

import opusbinding.FragmentSendCardContentInstructionBinding

import androidx.databinding.DataBindingUtil

import ticketingres.LayoutResources

import base.BaseFragment
import sendcardinstruction.SendCardContentInstructionViewModel

class SendCardContentInstructionFragment : BaseFragment() {

    var binding: FragmentSendCardContentInstructionBinding? = null

    /**
     * viewModels() scopes this to the fragment, so onCreate and the Compose page share one
     * instance that survives configuration changes.
     */
    override val viewModel: SendCardContentInstructionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 492 is the default-arguments mask for the omitted parameters
        PurchaseHistoryDetailViewModel.configureTopAppBar(viewModel, true, true, null, null, false, false, null, null, 492)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentSendCardContentInstructionBinding>(inflater, LayoutResources.fragment_send_card_content_instruction, container, false) as FragmentSendCardContentInstructionBinding
        binding!!.A(viewLifecycleOwner)
        val composeView = binding!!.composeView
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // observeAsState gives null until the LiveData first holds a value, so the page starts
            // as not loading, and each later value recomposes the content.
            val isLoading = viewModel.isLoading.observeAsState().value ?: false
            SendCardContentInstructionPage(
                viewModel = viewModel,
                isLoading = isLoading,
            )
        }
        return binding!!.e
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
