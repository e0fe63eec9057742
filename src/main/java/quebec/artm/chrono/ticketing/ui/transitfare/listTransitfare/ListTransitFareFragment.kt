/*
 * Shows a bottom sheet that lists transit fares through ListTransitFareViewModel, built in
 * onCreate from the injected factory. Its navigation tasks go to NavigationTaskObserver,
 * onCreateView binds the layout to it, and onViewCreated loads the purchase state and feeds a
 * TransitFareAdapter holding the same model. The purchase state is loaded again when the custom
 * dialogs' callback fires and when a TRANSACTION_DETAIL_RESULT_CODE result comes back with
 * RESULT_OK.
 */
package quebec.artm.chrono.ticketing.ui.transitfare.listTransitfare

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.adapters.BaseBottomSheetFragment
import app.binding.ButtonListBinding
import app.button.model.ListTransitFareViewModel
import app.button.model.NavigationTaskObserver
import app.button.model.TransitFareAdapter
import javax.inject.Inject
import quebec.artm.chrono.R
import viewmodel.factory.TicketingViewModelFactory

class ListTransitFareFragment : BaseBottomSheetFragment() {

    private lateinit var binding: ButtonListBinding
    @Inject lateinit var ticketingViewModelFactory: TicketingViewModelFactory
    lateinit var listTransitFareViewModel: ListTransitFareViewModel

    /**
     * Any other request code, or a cancelled result, leaves the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == TRANSACTION_DETAIL_RESULT_CODE && resultCode == Activity.RESULT_OK) {
            listTransitFareViewModel.loadPurchaseState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which binds this model to the layout.
        listTransitFareViewModel = ViewModelProvider(this, ticketingViewModelFactory)[ListTransitFareViewModel::class.java]

        // Observed with the fragment's lifecycle, so navigation tasks are still delivered while
        // the view is being recreated.
        listTransitFareViewModel.navigationTaskLiveData.observe(this, NavigationTaskObserver(this))
        showCustomDialogs(listTransitFareViewModel) { listTransitFareViewModel.loadPurchaseState() }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_list_transit_fare,
            container,
            false
        )
        binding.viewModel = listTransitFareViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.setTitle(R.string.list_transit_fare_title)

        // Runs on each view creation rather than once per fragment, so a recreated view reloads
        // the purchase state.
        listTransitFareViewModel.loadPurchaseState()

        val linearLayoutManager = LinearLayoutManager(context)
        val transitFareAdapter = TransitFareAdapter(listTransitFareViewModel)
        binding.recyclerView.apply {

            layoutManager = linearLayoutManager
            adapter = transitFareAdapter
        }
    }

    companion object {
        /**
         * Whatever starts the transaction detail screen must use this same request code for its
         * result to trigger a reload.
         */
        const val TRANSACTION_DETAIL_RESULT_CODE = 8476
    }

}
