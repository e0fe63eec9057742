/*
 * Shows a validated ticket, loaded by transit fare id, in a bottom sheet and turns its actions
 * into navigation. The ValidateTripViewModel made in onCreate feeds three TripFragmentObserver
 * instances: one on navigation events, one on bottomSheetData, and tripObserver, which receives
 * the validate button's clicks as a primary action. onCreateView must follow onCreate, since it
 * binds the layout to the view model and loads the ticket by the argument's fare id.
 */
package quebec.artm.chrono.ticketing.ui.transitfare.validatetrip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.adapters.BaseBottomSheetFragment
import app.binding.ButtonPanelBaseBinding
import app.binding.FragmentValidateTripBinding
import viewmodel.factory.TicketingViewModelFactory
import app.ui.clicks.TripTermsClick
import app.resources.LayoutRes
import app.resources.StringResources2
import app.nav.trip.TripFragmentObserver
import app.nav.trip.ValidateTripViewModel
import ui.bottomsheet.ActionClick
import ui.bottomsheet.ActionType2
import javax.inject.Inject

class ValidateTripFragment : BaseBottomSheetFragment() {

    lateinit var validateTripViewModel: ValidateTripViewModel
    /**
     * Set in onCreateView and read in onViewCreated for the divider and button listeners.
     */
    private lateinit var binding: ButtonPanelBaseBinding
    /**
     * Built along with the fragment itself and kept for its whole life, so
     * bottomSheetActionObserver and the button listener share this one instance.
     */
    val tripObserver = TripFragmentObserver(this, 0)

    /** The view model and the sheet's action observer, under the names the observers read them by. */
    val viewModel: ValidateTripViewModel get() = validateTripViewModel
    val bottomSheetActionObserver get() = tripObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        validateTripViewModel =
            ViewModelProvider(this@ValidateTripFragment, ticketingViewModelFactory).get(ValidateTripViewModel::class.java)
        // Tied to the fragment's lifecycle, so this observer is registered once per fragment
        // instance.
        validateTripViewModel.navigationEvents
            .observe(this, TripFragmentObserver(this@ValidateTripFragment, 2))
        showCustomDialogs(validateTripViewModel)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, LayoutRes.fragment_validate_trip, container, false)
        (binding as FragmentValidateTripBinding).apply {
            viewModel = validateTripViewModel
        }
        binding.lifecycleOwner = this@ValidateTripFragment
        // The transit fare id comes from the fragment arguments, 0 when there are none
        val transitFareId = arguments?.getLong("transitFareId") ?: 0L
        validateTripViewModel.loadValidatedTicket(transitFareId)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view does not stack a second one.
        validateTripViewModel.bottomSheetData.observe(
            viewLifecycleOwner,
            TripFragmentObserver(this, 3)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.setTitle(StringResources2.validate_trip_title)
        binding.dividerView.setOnClickListener(TripTermsClick(this, 9))
        // The validate button is the screen's primary action, handled as the sheet's primary action.
        binding.button.setOnClickListener { tripObserver.onChanged(ActionClick(ActionType2.ON_PRIMARY_ACTION, null)) }
    }

    @Inject
    lateinit var ticketingViewModelFactory: TicketingViewModelFactory

    companion object {
        const val DEFAULT_ID = 0
    }

}
