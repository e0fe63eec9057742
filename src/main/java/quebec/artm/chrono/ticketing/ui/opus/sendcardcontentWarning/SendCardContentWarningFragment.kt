/*
 * Shows the send-card-content warning as a Compose page inside a data-bound layout. onCreate sets
 * up the top app bar on the fragment-scoped SendCardContentWarningViewModel, passing null for the
 * action, title and size. onCreateView then inflates the layout, gives the same view model to
 * SendCardContentWarningPage and returns the binding's view.
 */
package quebec.artm.chrono.ticketing.ui.opus.sendcardcontentWarning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import androidx.compose.ui.platform.ViewCompositionStrategy

import opuscommon.PurchaseHistoryDetailViewModel

import opusbinding.FragmentSendCardContentWarningBinding

import androidx.databinding.DataBindingUtil

import ticketingres.LayoutResources

import base.BaseFragment
import sendcardwarning.SendCardContentWarningViewModel

class SendCardContentWarningFragment : BaseFragment() {

    var binding: FragmentSendCardContentWarningBinding? = null

    override val viewModel: SendCardContentWarningViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 492 is the default-arguments mask for the omitted parameters
        PurchaseHistoryDetailViewModel.configureTopAppBar(viewModel, true, true, null, null, false, false, null, null, 492)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate<FragmentSendCardContentWarningBinding>(inflater, LayoutResources.fragment_send_card_content_warning, container, false) as FragmentSendCardContentWarningBinding
        binding!!.A(viewLifecycleOwner)
        val composeView = binding!!.composeView
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { SendCardContentWarningPage(viewModel = viewModel) }
        return binding!!.e
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance lives on, for example on the back stack.
        binding = null
    }
}
