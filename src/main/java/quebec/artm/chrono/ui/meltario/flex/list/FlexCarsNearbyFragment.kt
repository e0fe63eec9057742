/*
 * Lists flex cars near the user or near a searched address, and mirrors them on the map that the
 * activity shares. onCreate takes the map view model and the flex marker source from the
 * activity's ViewModelProvider, and the list's own view model from this fragment's. It also routes
 * that view model's navigation events and messages. onStart replays the last address search, or
 * loads the nearby cars if there was none, and onStop cancels the view model's jobs. onCreateView
 * binds the list and a Compose dialog driven by currentDialog. Each marker list the view model
 * emits re-frames the camera and highlights those cars.
 */
package quebec.artm.chrono.ui.meltario.flex.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import base.BaseFragment
import app.ui.binding.FlexNearbyBinding
import app.db.ext.hasLocationPermission
import chrono.meltario.flex.MeltarioFlexViewModel
import chrono.meltario.flex.FlexCarsAdapter
import app.injection.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.map.viewmodel.MapUtils
import app.map.viewmodel.MapViewModel
import app.map.element.NewBoundLimitRequest as BoundLimitRequest
import app.map.element.ResetIcon
import app.map.markers.FlexMarkerSource
import app.map.markers.MapItem
import app.navigation5.MainNavigator
import quebec.artm.chrono.R
import app.navigation4.GenericGoToFlexDetail
import app.ui.events.GoToPlanner
import app.ui.events.GoToTordeZa
import quebec.artm.chrono.ui.error.ErrorData
import app.search.suggestions.SearchResultContract
import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModelProvider

class FlexCarsNearbyFragment : BaseFragment() {

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Activity-scoped (set in onCreate), so the map behind this fragment gets the camera requests
     * sent through it.
     */
    lateinit var mapViewModel: MapViewModel

    /**
     * Fragment-scoped, so its searches, dialog state and jobs belong to this screen; it must not
     * be read before onCreate.
     */
    lateinit var flexCarsNearbyViewModel: MeltarioFlexViewModel

    /**
     * Activity-scoped marker source that showNearbyCars asks to highlight the listed cars.
     */
    lateinit var flexMapViewModel: FlexMarkerSource

    /**
     * Gets the view model in onCreateView before it is attached to the list.
     */
    @Inject
    lateinit var flexAdapter: FlexCarsAdapter

    @Inject
    lateinit var analytics: AnalyticsTracker


    /**
     * Registered as a field initializer so it exists before the fragment starts. Only an
     * AddressSearchResult starts a search; any other result, or null, is dropped.
     */
    private val activityResultLauncher =
        registerForActivityResult(SearchResultContract()) { searchResult ->
            (searchResult as? app.search.suggestions.AddressSearchResult)?.let { flexCarsNearbyViewModel.searchWithRequest(it) }
        }

    companion object {
        @JvmField
        val defaultIndex = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already be injected here, or reading the lateinit throws.
        mapViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(MapViewModel::class.java)
        flexMapViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(
                FlexMarkerSource::class.java
            )
        // One instance per fragment, which is kept across configuration changes.
        flexCarsNearbyViewModel =
            ViewModelProvider(this, viewModelFactory).get(MeltarioFlexViewModel::class.java)

        //only when permitted location
        if (hasLocationPermission(requireActivity())) {
            mapViewModel.onMapRequest(ResetIcon.instance)
        }

        // A car row's tap opens the car's detail, its distance the trip planner.
        flexCarsNearbyViewModel.searchResults.observe(this) { event ->
            if (event is GoToPlanner) {
                // Observed with the fragment's lifecycle rather than the view's, so these events
                // are handled even while no view exists. Event types other than these two are
                // ignored.
                navigator.showPlannerResult(event.planning)
            } else if (event is GoToTordeZa) {
                // The detail opens in the bottom sheet's own nav controller, carrying the car's id
                // and its origin location.
                navigator.bottomSheetNavController.navigate(GenericGoToFlexDetail(event.id, event.originGeoLocation))
            }
        }
        // Each message goes through showInfoDialog, which ignores anything that is not ErrorData.
        flexCarsNearbyViewModel.messages.observe(this) { dialogMessage ->
            showInfoDialog(dialogMessage)
        }

        //analytics
        analytics.logger.logEvent(AnalyticsEvent.NEARBY_FLEX_VIEW)
    }

    /** A message of the view model (an error) in the list's dialog; its button closes it. */
    private fun showInfoDialog(message: Any?) {
        // Non-ErrorData input, null included, leaves the current dialog as it is.
        val error = message as? ErrorData ?: return
        // Setting currentDialog is what makes the Compose dialog in onCreateView appear, and
        // dismissDialog hides it again.
        flexCarsNearbyViewModel.currentDialog.value =
            FlexCarsDialogData(getString(error.title), getString(error.message), onPositiveClick = flexCarsNearbyViewModel::dismissDialog)
    }

    /**
     * Called from the view lifecycle's scope, so it is cancelled if the view is destroyed mid-way.
     */
    private suspend fun showNearbyCars(carLocations: List<MapItem>) {

        val carLocationsWithVehicle = carLocations.map( MapItem::getLocation)

        // The user's location is added, so the camera frames the user as well as the cars: two
        // cars give three points.
        val locationList = carLocationsWithVehicle + flexCarsNearbyViewModel.getCurrentLocation()

        // When no camera can be computed (null), the camera stays where it is, but the markers are
        // still highlighted below.
        MapUtils.cameraForLocations(locationList)?.let {
            mapViewModel.onMapRequest(BoundLimitRequest(it.boundLimit))
        }
        flexMapViewModel.highlightMarkers(carLocations)
    }

    /**
     * Each read of this property starts a nearby-vehicles load before it answers true.
     */
    override val isCancelable: Boolean get() {
        flexCarsNearbyViewModel.loadNearbyVehicles()
        return true
    }

    override fun onStart() {
        super.onStart()
        // If hasRequest is true but lastRequest is null, nothing is loaded.
        if (flexCarsNearbyViewModel.hasRequest) {
            flexCarsNearbyViewModel.lastRequest?.let { lastRequest ->
                flexCarsNearbyViewModel.searchWithRequest(lastRequest)
            }
        } else {
            // With no earlier address search, the default nearby load runs.
            flexCarsNearbyViewModel.loadNearbyVehicles()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart: loads stop while the screen is not visible and restart on return.
        flexCarsNearbyViewModel.cancelJobs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val bindingView = DataBindingUtil.inflate<FlexNearbyBinding>(inflater, R.layout.fragment_flex_nearby, container, false)

        bindingView.apply {
            viewModel = flexCarsNearbyViewModel
            // Bound LiveData follows the fragment's lifecycle, not viewLifecycleOwner.
            lifecycleOwner = this@FlexCarsNearbyFragment
        }.composeView.apply {
            // The composition is disposed with the view tree's lifecycle, so the dialog goes away
            // together with this view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Visible while currentDialog holds a value. It fades in from alpha 0.3 over 2000
                // ms and uses the default fade-out.
                AnimatedVisibility(
                    visible = flexCarsNearbyViewModel.currentDialog.value != null,
                    enter = fadeIn(
                        initialAlpha = 0.3f,
                        animationSpec = tween(durationMillis = 2000)
                    ),
                    exit = fadeOut(),
                ) {
                    // The button callbacks read currentDialog when clicked, so a button whose
                    // handler is null on the current dialog does nothing.
                    FlexCarsDialog(
                        dialog = flexCarsNearbyViewModel.currentDialog.value,
                        onDismiss = flexCarsNearbyViewModel::dismissDialog,
                        positiveLabel = flexCarsNearbyViewModel.positiveButtonLabel,
                        onPositiveClick = {
                            flexCarsNearbyViewModel.currentDialog.value?.onPositiveClick?.invoke()
                        },
                        negativeLabel = flexCarsNearbyViewModel.negativeButtonLabel,
                        onNegativeClick = {
                            flexCarsNearbyViewModel.currentDialog.value?.onNegativeClick?.invoke()
                        },
                        neutralLabel = flexCarsNearbyViewModel.neutralButtonLabel,
                        onNeutralClick = {
                            flexCarsNearbyViewModel.currentDialog.value?.onNeutralClick?.invoke()
                        },
                    )
                }
            }
        }

        // region backbutton
        bindingView.backButton.setOnClickListener {
            navigator.navigateBack()
        }
        // endregion

        //region recyclerView
        flexAdapter.apply {
            viewModel = flexCarsNearbyViewModel
        }
        bindingView.recyclerView.apply {
            // A vertical list; the adapter was given the view model just above.
            layoutManager = LinearLayoutManager(requireContext())

            adapter = flexAdapter
        }
        // endregion

        //region callbacks
        // The cars' markers are framed and highlighted on the activity's map.
        flexCarsNearbyViewModel.mapMarkers.observe(viewLifecycleOwner) { markers ->
            viewLifecycleOwner.lifecycleScope.launch { showNearbyCars(markers) }
        }
        //endregion

        return bindingView.root
    }
}
