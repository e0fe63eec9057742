/*
 * Shows the saved payment methods as a list in a bottom sheet, fed by a
 * ListPaymentMethodViewModel. onCreate builds the view model through the injected factory, so the
 * factory must be set before onCreate runs or the lateinit read throws. onCreateView inflates the
 * data-bound layout and keeps its binding, which onViewCreated then uses, so those two steps must
 * run in that order. onViewCreated attaches the adapter and starts the load, whose results reach
 * the rows through the view model's LiveData.
 */
package app.paymentlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.adapters.BaseBottomSheetFragment
import app.binding.CardListBinding
import app.ticket.model.DialogViewModel
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import viewmodel.factory.TicketingViewModelFactory
import javax.inject.Inject

class ListPaymentFragment: BaseBottomSheetFragment() {
    @Inject lateinit var ticketingViewModelFactory: TicketingViewModelFactory

    lateinit var listPaymentMethodViewModel: ListPaymentMethodViewModel
    private lateinit var binding: CardListBinding

    companion object {
        /**
         * The arguments bundle is empty, so the fragment takes no parameters.
         */
        fun newInstance() = ListPaymentFragment().apply {
            arguments = Bundle().apply {  }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as owner scopes the view model to it, so the view model outlives
        // configuration changes and is cleared only when the fragment is gone for good.
        listPaymentMethodViewModel = ViewModelProvider(this, ticketingViewModelFactory).get(ListPaymentMethodViewModel::class.java)
        // Shown in the pay screen: the card chosen is the payment method it pays with.
        (listPaymentMethodViewModel.paymentMethodProvider as DialogViewModel).actionLiveData
            .observe(this, SavedCardEventObserver(listPaymentMethodViewModel))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_payment, container, false)
        binding.viewModel = listPaymentMethodViewModel

        // Without a lifecycle owner, data binding would not observe the view model's LiveData, so
        // the layout would not update after the load.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no host activity the safe call skips this and no title is set.
        activity?.setTitle(R.string.list_payment_title)

        val layoutManager = LinearLayoutManager(context)
        val adapter = PaymentMethodAdapter(listPaymentMethodViewModel)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // 1. Load the payment methods
        listPaymentMethodViewModel.isLoading.value = true
        // The loader sets isLoading back to false after either outcome, so it must be set to true
        // just before the call to show loading again on each new view.
        listPaymentMethodViewModel.launch { listPaymentMethodViewModel.loadPaymentMethods() }
    }
}
