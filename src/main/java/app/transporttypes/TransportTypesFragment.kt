/*
 * Shows the transport types list and reacts to events from two view models. The activity-scoped
 * TransportTypesViewModel supplies the types and error events. The fragment-scoped FlexViewModel
 * sends actions that open a station detail in the bottom sheet. onCreate builds both view models
 * and the adapter and subscribes to their events; it must run before onCreateView, which binds the
 * layout to both view models and the list. onViewCreated then pushes each observed list into the
 * adapter. A booking refresh runs between onStart and onStop.
 */
package app.transporttypes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics2.AnalyticsTracker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.chrono.FaqScope
import app.chrono.InjectableService
import app.chrono.support.BookmarkNavigator
import androidx.lifecycle.ViewModelProvider
import app.coroutines.ContextHolder
import app.data2.TransitRepository
import app.meltario.station.FunctionObserver
import app.injection.ViewModelFactory
import app.navigation4.GenericGoToFlexDetail
import app.navigation5.MainNavigator
import app.review.prompt.DividerDecoration
import app.ui.binding.TransportBaseBinding
import app.ui.binding.TransportSchedulesBinding
import app.ui.events.Event
import app.ui.events.FlexActionShowStation
import app.ui.messages.MessageHelper
import base.BaseFragment
import base.DismissEvent
import base.PrimaryActionEvent
import base.SecondaryActionEvent
import base.ShowDifferentTransportType
import base.UiEvent
import androidx.databinding.DataBindingUtil
import evsatix.FlexViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType

class TransportTypesFragment : BaseFragment(), TransportTypeClickListener {
    /**
     * A new context is built on each read, combining the main dispatcher with whatever
     * ContextHolder.newContext returns.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + ContextHolder.newContext()

    @Inject lateinit var navigator: MainNavigator
    @Inject lateinit var mViewModelFactory: ViewModelFactory
    @Inject lateinit var dataService: TransitRepository
    @Inject lateinit var prefs: AnalyticsTracker
    @Inject lateinit var goToFaqUseCase: FaqScope
    @Inject lateinit var clearStorageUseCase: InjectableService

    private lateinit var transportTypesViewModel: TransportTypesViewModel
    private lateinit var transportTypesAdapter: TransportTypesAdapter

    private lateinit var evsaTixViewModel: FlexViewModel
    private var binding: TransportBaseBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DI: Inject viewModels
        val transportTypesViewModelProvider = ViewModelProvider(requireActivity(), mViewModelFactory)

        // The provider is scoped to the activity, so every fragment of that activity using this
        // factory shares this instance.
        this.transportTypesViewModel =
            transportTypesViewModelProvider.get(TransportTypesViewModel::class.java)

        // Scoped to this fragment, so this view model is cleared only when the fragment is finally
        // destroyed.
        this.evsaTixViewModel =
            ViewModelProvider(this, mViewModelFactory).get(FlexViewModel::class.java)

        // The fragment passes itself as the adapter's click listener.
        this.transportTypesAdapter =
            TransportTypesAdapter(requireActivity(), this)
        (evsaTixViewModel.flexActions as LiveData<Event>).observe(
            this,
            FunctionObserver(
                26
            ) { event ->
                if (event is FlexActionShowStation) {
                    // The event's carId is used as the station id for the detail destination; the
                    // second argument is passed as null.
                    val stationId: Long = event.carId

                    navigator.bottomSheetNavController.navigate(
                        GenericGoToFlexDetail(
                            stationId,
                            null
                        )
                    )
                }
            })

        // Error events are observed with the fragment as owner, not the view. Each event type maps
        // to one action: a snackbar for a different transport type, the FAQ for the secondary
        // action, contact us for the primary action and storage settings for dismiss.
        transportTypesViewModel.errorData.observe(
            this,
            FunctionObserver(
                26
            ) { event ->

                if (event is ShowDifferentTransportType) {
                    // The snackbar is shown only while the fragment is resumed; events that arrive
                    // earlier are dropped.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        // If the activity has no root_view, nothing is shown.
                        requireActivity().findViewById<View?>(R.id.root_view)
                            ?.let { view ->
                                try {
                                    MessageHelper.showSnackbarAndFocus(
                                        view,
                                        event.messageId
                                    )
                                } catch (e: Exception) {
                                    // If showing the snackbar throws, the event is dropped without
                                    // further handling.
                                    return@FunctionObserver
                                }
                            }
                    }

                } else if(event is SecondaryActionEvent) {
                    goToFaqUseCase.goToFaq(requireContext())
                } else if(event is PrimaryActionEvent) {
                    BookmarkNavigator.openContactUs(requireContext())
                } else if(event is DismissEvent) {
                    clearStorageUseCase.openStorageSettings(requireContext())
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_transport_types, container, false)
        // bind returns null if the view has no data binding, and the !! below would then throw.
        binding =
            DataBindingUtil.bind<TransportBaseBinding>(
                view
            )
        binding!!.also {
            // The same binding object is also cast to TransportSchedulesBinding; if the generated
            // class is not one, the cast throws.
            val transportBinding = it as TransportSchedulesBinding
            // Both view models are set on the binding, one through each binding type.
            transportBinding.setViewModel(transportTypesViewModel)
            it.setViewModel(evsaTixViewModel)
            // The view lifecycle is the owner here, not the fragment.
            it.setLifecycleOwner(viewLifecycleOwner)
            // set transport list adapter
            with(it.transportTypesList) {
                layoutManager = LinearLayoutManager(context)
                adapter = transportTypesAdapter
                // A new divider decoration is added every time the view is created, and it goes on
                // a freshly inflated list.
                addItemDecoration(DividerDecoration(requireContext()))
            }
        }

        // The binding is still set here, since it was assigned above.
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from keeping the destroyed view reachable; any
        // binding!! after this point would throw.
        this.binding = null
    }

    override fun onStart() {
        super.onStart()

        // A refresh starts on every start. onStop cancels evsaTixViewModel.bookingJob, so work
        // only runs between start and stop.
        launch { evsaTixViewModel.finishBookingById(null) }
    }

    override fun onStop() {
        super.onStop()
        // If bookingJob is null, nothing is cancelled.
        evsaTixViewModel.bookingJob?.cancel(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ends updates when the view is destroyed and
        // re-subscribes when a new view is created.
        transportTypesViewModel.transportTypes.observe(viewLifecycleOwner, FunctionObserver(26) { types ->
            if (types != null) {
                // Null lists are ignored, and the adapter keeps its previous types.
                transportTypesAdapter.transportTypes = types as List<TransportType>
                // The whole list is replaced, so every row is rebound instead of only the changed
                // items.
                transportTypesAdapter.notifyDataSetChanged()
            }
        })
    }

    companion object
}
