/*
 * Shows the purchase history list as a Compose page inside a data-bound layout. onCreate
 * configures the top app bar on the fragment-scoped PurchaseHistoryViewModel with a medium size
 * and a localized title. onCreateView then inflates the layout, hands the same view model to
 * PurchaseHistoryPage and returns the binding's view. The binding field is non-null only between
 * onCreateView and onDestroyView.
 */
package quebec.artm.chrono.ticketing.ui.opus.purchasehistory.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import androidx.compose.ui.platform.ViewCompositionStrategy

import actions.FragmentAction

import opuscommon.PurchaseHistoryDetailViewModel
import opuscommon.TopAppBarTitle

import opusbinding.FragmentPurchaseHistoryBinding

import androidx.databinding.DataBindingUtil

import base.BaseFragment
import purchasehistory.PurchaseHistoryViewModel

import quebec.artm.chrono.ticketing.ui.opus.main.TopAppBarSize

import ticketingres.LayoutResources
import ticketingres.StringResources

class PurchaseHistoryFragment : BaseFragment() {

    var binding: FragmentPurchaseHistoryBinding? = null

    override val viewModel: PurchaseHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val value = viewModel
        val size = TopAppBarSize.MEDIUM
        // This is null when the fragment has no context yet, and then configureTopAppBar receives
        // no title.
        val title = context?.let { TopAppBarTitle(it.getString(StringResources.purchase_history_app_bar_title)) }
        // 312 is the default-arguments mask for the omitted parameters
        PurchaseHistoryDetailViewModel.configureTopAppBar(value, true, true, FragmentAction(this, 14), null, false, false, title, size, 312)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentPurchaseHistoryBinding>(inflater, LayoutResources.fragment_purchase_history, container, false) as FragmentPurchaseHistoryBinding
        binding!!.A(viewLifecycleOwner)
        val composeView = binding!!.composeView
        // Disposing the composition with the view tree's lifecycle keeps it in step with the
        // binding, which onDestroyView clears.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { PurchaseHistoryPage(viewModel = viewModel) }
        return binding!!.e
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
