/*
 * Runs the transit-fare choice sheet: it reads the agency code from its arguments, builds a
 * fragment-scoped ChooseTransitFareViewModel and binds its layout to it. The total,
 * session-settings and loading LiveData each redraw the whole binding. Navigation events go to
 * navigate, and bottom-sheet data goes to ChooseTransitFareCallback. onViewCreated loads the
 * user's ticketing session for the agency, falling back to "ARTM". It then fills the list with the
 * fares followed by a total footer, and routes back presses to the view model.
 */
package quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.choosetransitfare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.card.model.ChooseTransitFareFragmentArgs as ChooseTransitFareArgs
import choosefare.ChooseTransitFareFragmentDirections
import app.card.model.ChooseTransitFareViewModel
import app.card.model.ChooseTransitFareCallback
import app.card.model.ChooseTransitFareObserver
import app.card.model.TransitFareAdapter
import app.binding.PurchasableTransitFareBinding
import androidx.activity.addCallback
import app.binding.adapters.BaseBottomSheetFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.paymentlist.TotalAmountAdapter
import androidx.lifecycle.ViewModelProvider
import quebec.artm.chrono.R
import viewmodel.factory.TicketingViewModelFactory

class ChooseTransitFareFragment : BaseBottomSheetFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set in onCreateView. The observers in onCreate read it only once LiveData delivers, and
     * delivery waits for the STARTED state, which comes after the view exists.
     */
    private lateinit var binding: PurchasableTransitFareBinding

    lateinit var chooseTransitFareViewModel: ChooseTransitFareViewModel

    @Inject
    lateinit var ticketingViewModelFactory: TicketingViewModelFactory

    private val transitFareClickListener = Observer<Any?> { binding.invalidateAll() }

    /**
     * Null when there are no arguments; both session loads then use "ARTM".
     */
    private var agencyCode: String? = null

    /** The view model, under the name the sheets' callbacks read it. */
    val viewModel get() = chooseTransitFareViewModel

    /** The account-creation sheet's answer: its primary button opens the account screen. */
    val accountCreationObserver = ChooseTransitFareObserver(this, 0)

    /** The dialog whose confirmation clears the basket (ChooseTransitFareCallback's kind 1 dismisses it). */
    var dismissAction: DialogFragment? = null

    /** The view model hid its sheet: the sheets on screen close. */
    fun handleNoOpSheetEvent() = dismissCustomBottomSheets()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            agencyCode = ChooseTransitFareArgs.fromBundle(it).agencyCode
        }
        chooseTransitFareViewModel =
            ViewModelProvider(this, ticketingViewModelFactory)
                .get(ChooseTransitFareViewModel::class.java)

        // Each of these three changes rebinds every expression in the layout, not just one field.
        chooseTransitFareViewModel.totalValue.observe(this) {
            binding.invalidateAll()
        }

        chooseTransitFareViewModel.userSessionSettings.observe(this) {
            binding.invalidateAll()
        }

        chooseTransitFareViewModel.isLoading.observe(this) {
            binding.invalidateAll()
        }
        // The choice's steps (pay, back) go through the host's navigator.
        chooseTransitFareViewModel.navigationEvents.observe(this) { navigate(it) }
        // The sheets a fare's "+" asks for: log in first, or the basket's limit reached.
        chooseTransitFareViewModel.bottomSheetData.observe(this) { ChooseTransitFareCallback(this, 0)(it) }
        // The lambda given to showCustomDialogs reloads the session with the same "ARTM" fallback
        // as onViewCreated.
        showCustomDialogs(chooseTransitFareViewModel) { launch { chooseTransitFareViewModel.loadUserTicketingSession(agencyCode ?: "ARTM") } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Binds the view model to the layout and uses the view's lifecycle, so bound LiveData
        // stops updating once the view is destroyed.
        binding = DataBindingUtil
            .inflate<PurchasableTransitFareBinding>(
                inflater,
                R.layout.fragment_choose_transit_fare,
                container,
                false
            )
            .also {
                it.viewModel = chooseTransitFareViewModel
                it.lifecycleOwner = viewLifecycleOwner
            }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.setTitle(R.string.choose_transit_fare_title)
        binding.termOfUseView.setOnClickListener {
            findNavController()
                .navigate(ChooseTransitFareFragmentDirections.chooseTransitFareToMovePaymentAbove())
        }

        val agency = agencyCode ?: "ARTM"
        with(chooseTransitFareViewModel) {
            // Runs on each view creation, so returning to this screen reloads the session.
            launch { loadUserTicketingSession(agency) }
        }
        with(context) {
            LinearLayoutManager(this)
        }.also { layoutManager ->
            val adapter = TransitFareAdapter(chooseTransitFareViewModel)
            val footer = TotalAmountAdapter()
            // The fare rows come first, then TotalAmountAdapter's rows as a footer.
            val concatAdapter = ConcatAdapter(adapter, footer)
            binding.recyclerView.run {
                this.layoutManager = layoutManager
                this.adapter = concatAdapter
            }
        }

        // Registered with the view lifecycle, so the callback is removed with the view and does
        // not stack when the view is recreated. Back presses go to the view model instead of the
        // default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = { chooseTransitFareViewModel.onBackPressed() }
        )
    }
}
