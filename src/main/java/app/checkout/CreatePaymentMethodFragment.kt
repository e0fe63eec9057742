/*
 * Bottom-sheet fragment that shows a card form for creating a payment method, driven by a shared
 * CheckoutViewModel. onCreate gets the view model from the injected factory and subscribes
 * PaymentEventObserver to the provider's action stream. It then resets the dialog to EmptyState
 * and launches ValidatePaymentMethodCoroutine to load the key and email. onCreateView binds the
 * layout to the view model's form state, so the view model must exist before the view is inflated.
 */
package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import javax.inject.Inject

import quebec.artm.chrono.R

import androidx.lifecycle.ViewModelProvider

import app.ticket.model.DialogViewModel
import app.ticket.model.EmptyState

import app.binding.CardMultilineBindingBase

import app.binding.adapters.BaseBottomSheetFragment

import viewmodel.factory.TicketingViewModelFactory

import kotlinx.coroutines.launch

class CreatePaymentMethodFragment : BaseBottomSheetFragment() {
    lateinit var binding: CardMultilineBindingBase

    lateinit var createPaymentMethodViewModel: CheckoutViewModel

    @Inject
    lateinit var ticketingViewModelFactory: TicketingViewModelFactory

    /**
     * Created with the fragment but reads binding and the view model only when an action arrives,
     * so both lateinit fields must be set by then.
     */
    private val paymentEventObserver = PaymentEventObserver(
        this
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory must already be injected here, or reading the lateinit field throws.
        val holder = ViewModelProvider(this, this.ticketingViewModelFactory)
        this.createPaymentMethodViewModel =
            holder.get(CheckoutViewModel::class.java)
        (createPaymentMethodViewModel.paymentMethodProvider as DialogViewModel).actionLiveData.observe(
            this,
            this.paymentEventObserver
        )
        val viewModel = createPaymentMethodViewModel
        (viewModel.paymentMethodProvider as DialogViewModel).dialogLiveData.value = EmptyState.instance
        viewModel.launch {
            ValidatePaymentMethodCoroutine(
                viewModel
            ).validate(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_payment_method, container, false)
        binding.setViewModel(createPaymentMethodViewModel.formState)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so binding is already set.
        binding.cardMultiline.setShouldShowPostalCode(false)
    }

    companion object
}
