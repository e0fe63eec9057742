/*
 * Bottom sheet with a data-bound card form backed by AddPaymentViewModel. onCreate builds the view
 * model with the injected factory and sends its result values to DispatchingObserver. onCreateView
 * then binds the form to that view model. onViewCreated sets the title, wires the submit button
 * and focuses the email field. Activity results are passed to stripe, when it is set, through a
 * SetupResultCallback.
 */
package app.payment3

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.CardFormBindingBase
import app.binding.adapters.BaseBottomSheetFragment
import app.dialog.DispatchingObserver
import quebec.artm.chrono.R
import app.ui.clicks.AddPaymentSubmitClick
import com.stripe.android.Stripe
import javax.inject.Inject
import viewmodel.factory.TicketingViewModelFactory

class AddPaymentFragment : BaseBottomSheetFragment() {

    lateinit var addPaymentViewModel : AddPaymentViewModel

    var stripe: Stripe? = null

    lateinit var binding: CardFormBindingBase

    @Inject lateinit var ticketingViewModelFactory: TicketingViewModelFactory

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // ticketingViewModelFactory must be injected before this line runs, and onCreateView
        // depends on this view model already existing.
        addPaymentViewModel = ViewModelProvider(this, ticketingViewModelFactory)[AddPaymentViewModel::class.java]
        // Observed with the fragment as owner, not the view lifecycle, so results still arrive
        // while no view exists.
        addPaymentViewModel.result.observe(this, DispatchingObserver(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): View  {
        val cardFormBinding = DataBindingUtil.inflate<CardFormBindingBase>(inflater, R.layout.fragment_add_payment, container, false)
        cardFormBinding.also { binding = it; it.model = addPaymentViewModel }
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: android.os.Bundle?) {

        activity?.setTitle(R.string.add_payment_title)

        binding.submitButton.setOnClickListener(AddPaymentSubmitClick(this, 6))
        binding.emailField.requestFocus()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {

        super.onActivityResult(requestCode, resultCode, intent)

        // While stripe is null the result is dropped.
        stripe?.onSetupResult(requestCode, intent, SetupResultCallback())

    }

}
