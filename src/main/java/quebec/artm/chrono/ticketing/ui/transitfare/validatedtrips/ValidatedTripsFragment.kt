/*
 * Shows the validated trips of one transit fare in a bottom sheet. onCreate gets a TicketViewModel
 * from the injected factory and passes it to showCustomDialogs without a reload lambda.
 * onCreateView binds the layout to that view model, then asks it to load trips for the fare id
 * taken from the arguments. onViewCreated only sets the title.
 */
package quebec.artm.chrono.ticketing.ui.transitfare.validatedtrips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.adapters.BaseBottomSheetFragment
import app.binding.LottieResultBaseBinding
import app.binding.TicketBindingImpl
import viewmodel.factory.TicketingViewModelFactory
import app.resources.LayoutRes
import app.resources.StringResources2
import app.tickets.TicketViewModel
import javax.inject.Inject

class ValidatedTripsFragment : BaseBottomSheetFragment() {

    lateinit var validatedTripsViewModel: TicketViewModel
    lateinit var binding: LottieResultBaseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        validatedTripsViewModel =
            ViewModelProvider(this@ValidatedTripsFragment, ticketingViewModelFactory).get(TicketViewModel::class.java)
        showCustomDialogs(validatedTripsViewModel)
    }


    /**
     * Must be set before onCreate builds the view model, or the lateinit access throws.
     */
    @Inject
    lateinit var ticketingViewModelFactory: TicketingViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(
            inflater, LayoutRes.fragment_validated_trips, container, false)
        (binding as TicketBindingImpl).apply {
            viewModel = validatedTripsViewModel
        }
        binding.lifecycleOwner = this@ValidatedTripsFragment

        // The transit fare id comes from the fragment arguments, 0 when there are none
        val transitFareId = arguments?.getLong("transitFareId") ?: 0L
        // Loading after the lifecycle owner is set lets results reach the bound views; the call
        // repeats whenever the view is recreated.
        validatedTripsViewModel.loadTrips(transitFareId)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.setTitle(StringResources2.validated_trips_title)


    }

    companion object
}
