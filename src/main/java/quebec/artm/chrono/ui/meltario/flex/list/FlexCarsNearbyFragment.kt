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
import extensions.hasLocationPermission
import chrono.meltario.flex.MeltarioFlexViewModel
import chrono.meltario.flex.FlexCarsAdapter
import app.injection.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.map.viewmodel.MapUtils
import app.map.viewmodel.MapViewModel
import maprequest.BoundLimitRequest
import app.map.element.ResetIcon
import app.map.markers.FlexMarkerSource
import app.map.markers.MapItem
import app.navigation5.MainNavigator
import quebec.artm.chrono.R
import app.schedule.FooterAdapter
import app.search.suggestions.SearchResultContract
import analytics2.AnalyticsTracker
import app.continuation.TaggedHolder

class FlexCarsNearbyFragment : BaseFragment() {

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var mapViewModel: MapViewModel

    lateinit var flexCarsNearbyViewModel: MeltarioFlexViewModel

    lateinit var flexMapViewModel: FlexMarkerSource

    @Inject
    lateinit var flexAdapter: FlexCarsAdapter

    @Inject
    lateinit var helper: FooterAdapter

    @Inject
    lateinit var analytics: AnalyticsTracker


    private val activityResultLauncher =
        registerForActivityResult(SearchResultContract()) { searchResult ->
            flexCarsNearbyViewModel.applySearch(searchResult)
        }

    companion object {
        @JvmField
        val defaultIndex = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map and marker view models come from the activity, so they are shared with the map
        // screen; the flex view model below is scoped to this fragment.
        mapViewModel =
            TaggedHolder(requireActivity(), viewModelFactory).createViewModel(MapViewModel::class.java)
        flexMapViewModel =
            TaggedHolder(requireActivity(), viewModelFactory).createViewModel(
                FlexMarkerSource::class.java
            )
        flexCarsNearbyViewModel =
            TaggedHolder(this, viewModelFactory).createViewModel(MeltarioFlexViewModel::class.java)

        //only when permitted location
        if (hasLocationPermission(requireActivity())) {
            mapViewModel.onMapRequest(ResetIcon)
        }

        flexCarsNearbyViewModel.searchResults.observe(this) {
            // Null content is skipped, so a result that has already been handled is not applied
            // again.
            it.contentIfNotHandled?.let { carsList ->
                if (carsList.isNotEmpty()) {
                    flexAdapter.submitList(carsList)
                    flexAdapter.notifyDataSetChanged()
                    // showNearbyCars suspends, so it has to run inside a coroutine.
                    lifecycleScope.launch(coroutineContext) {
                        val carLocations = carsList.map { it.marker }

                        showNearbyCars(carLocations)
                    }
                }
            }
        }
        flexCarsNearbyViewModel.messages.observe(this) { dialogMessage ->
            showInfoDialog(dialogMessage)
        }

        //analytics
        analytics.logger.logEvent(AnalyticsEvent.NEARBY_FLEX_VIEW)
    }

    private suspend fun showNearbyCars(carLocations: List<MapItem>) {

        val carLocationsWithVehicle = carLocations.map( MapItem::getLocation)

        // The current location is added to the car locations so the camera frames both; two cars
        // give three points.
        val locationList = carLocationsWithVehicle + flexCarsNearbyViewModel.getCurrentLocation()

        // When no camera can be computed, the map keeps its view, but the markers are still
        // highlighted.
        MapUtils.cameraForLocations(locationList)?.let {
            mapViewModel.onMapRequest(BoundLimitRequest(it.boundLimit))
        }
        flexMapViewModel.highlightMarkers(carLocations)
    }

    /**
     * Each query reloads nearby vehicles and always allows cancelling.
     */
    override fun isCancelable(): Boolean {
        flexCarsNearbyViewModel.loadNearbyVehicles()
        return true
    }

    override fun onStart() {
        super.onStart()
        // A saved request is repeated on every start. If hasRequest is true but lastRequest is
        // null, nothing is loaded.
        if (flexCarsNearbyViewModel.hasRequest) {
            flexCarsNearbyViewModel.lastRequest?.let { lastRequest ->
                flexCarsNearbyViewModel.searchWithRequest(lastRequest)
            }
        } else {
            flexCarsNearbyViewModel.loadNearbyVehicles()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pending loads stop while the fragment is hidden; onStart fetches again.
        flexCarsNearbyViewModel.cancelJobs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bindingView = DataBindingUtil.inflate<FlexNearbyBinding>(inflater, R.layout.fragment_flex_nearby, container, false)

        bindingView.apply {
            viewModel = flexCarsNearbyViewModel
            lifecycleOwner = this@FlexCarsNearbyFragment
        }.composeView.apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed with the
            // view rather than on window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The dialog shows while currentDialog is non-null and fades in from 0.3 alpha
                // over 2000 ms.
                AnimatedVisibility(
                    visible = flexCarsNearbyViewModel.currentDialog.value != null,
                    enter = fadeIn(
                        initialAlpha = 0.3f,
                        animationSpec = tween(durationMillis = 2000)
                    ),
                    exit = fadeOut(),
                ) {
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
            requestDismiss()
        }
        // endregion

        //region recyclerView
        flexAdapter.apply {
            // The adapter gets the view model before it is attached to the list.
            viewModel = flexCarsNearbyViewModel
        }
        bindingView.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())

            adapter = flexAdapter
        }
        // endregion

        //region callbacks
        flexCarsNearbyViewModel.mapMarkers.observe(viewLifecycleOwner) { event ->
            when (event) {
                is MapMarkersData.CarMarkers -> {
                    flexMapViewModel.setMapMarkers(event)
                }

                is MapMarkersData.CarMarker -> {
                    // -1 means no marker is focused; otherwise the event's index is highlighted.
                    val selectedItem = when (event) {
                        is MapMarkersData.CarMarker.None -> -1
                        is MapMarkersData.CarMarker.FocusedItem -> event.index
                    }
                    flexMapViewModel.highlightMarker(selectedItem)
                }
            }
        }
        //endregion

        return bindingView.root
    }
}
