/*
 * Lists nearby sale points alongside a map. The fragment takes a map view model and a marker
 * filter shared at activity scope, plus a list view model of its own. It binds the list, the
 * Compose search box and the back button. Each marker update is framed together with an origin
 * location into new map bounds, then highlighted on the shared map. Search results from the
 * registered activity contract flow back into the list view model. All view models are fetched in
 * onCreate, so onCreateView and the search callback must not run before it.
 */
package quebec.artm.chrono.ui.salepoints.list

import app.ralrivio.RalriVioAdapter
import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import app.ui.binding.SalePointsBinding as FragmentSalePointsBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.map.viewmodel.MapViewModel
import app.map.viewmodel.MapUtils.Companion.cameraForLocations
import app.map.markers.MapItem
import app.map.markers.RalriVioNearbyFilter
import app.map.element.NewBoundLimitRequest
import app.map.element.ResetIcon
import app.navigation5.MainNavigator
import app.chrono.PlannerIntentLauncher
import app.chrono.CallPhoneUseCase
import androidx.lifecycle.ViewModelProvider
import quebec.artm.chrono.R
import ralrivio.RalriVioViewModel
import app.search.suggestions.SearchResultContract
import analytics2.AnalyticsTracker
import app.db.ext.hasLocationPermission
import ralrivio.search

class SalePointsFragment : BaseFragment() {

    @Inject
    internal lateinit var salePointsAdapter: RalriVioAdapter
    @Inject
    internal lateinit var navigator: CallPhoneUseCase
    @Inject
    internal lateinit var router: PlannerIntentLauncher
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory
    @Inject
    internal lateinit var analytics: AnalyticsTracker
    @Inject
    internal lateinit var preferences: MainNavigator

    internal lateinit var mapViewModel: MapViewModel
    internal lateinit var ralriVioMapViewModel: RalriVioNearbyFilter
    internal lateinit var salePointsViewModel: RalriVioViewModel

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started. The callback relies on salePointsViewModel having been set
     * in onCreate.
     */
    internal val searchLauncher = registerForActivityResult(SearchResultContract()) { searchResult ->
        salePointsViewModel.search(searchResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity scope: this instance and the marker filter below are shared with anything else
        // in the activity that asks the same provider for them.
        mapViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MapViewModel::class.java)
        ralriVioMapViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(RalriVioNearbyFilter::class.java)
        // Fragment scope: the list state lives only as long as this fragment.
        salePointsViewModel = ViewModelProvider(this, viewModelFactory).get(RalriVioViewModel::class.java)

        val event = AnalyticsEvent.NEARBY_SALES_OUTLET_VIEW
        analytics.analyticService.logEvent(event)

        // Every change of the map loading state saves the last known location; the emitted value
        // itself is not used.
        mapViewModel.loadingState.observe(this) {
            mapViewModel.saveLastKnownLocation()
        }
        salePointsViewModel.navigationEvents.observe(this) {
            EventHandler(it)
        }

    }

    /**
     * Example: three markers give three locations; adding the origin from resolveOriginLocation
     * makes the framing cover the points and the origin. If cameraForLocations returns null, no
     * bound request is sent, but the markers are still highlighted.
     */
    private suspend fun updateSalePoints(salePoints: List<MapItem>) {
        val locations = salePoints.map(MapItem::getLocation)
        val ralriVioLocation = salePointsViewModel.resolveOriginLocation()
        val updateMapAndBoundsFor = locations + ralriVioLocation
        val camera = cameraForLocations(updateMapAndBoundsFor)
        camera?.let { cameraForLocation ->
            mapViewModel.onMapRequest(NewBoundLimitRequest(cameraForLocation.boundLimit))
        }

        ralriVioMapViewModel.highlightMarkers(salePoints)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val salePointsBinding = DataBindingUtil.inflate<FragmentSalePointsBinding>(inflater, R.layout.fragment_sale_points, container, false).apply {
            viewModel = salePointsViewModel
            setLifecycleOwner(this@SalePointsFragment.viewLifecycleOwner)
            searchView.apply {
                // Ties disposal of the search composition to the view tree's lifecycle, so it
                // follows the fragment's view rather than the fragment itself.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    Search(viewModel = salePointsViewModel)
                }
            }

            backButton.setOnClickListener {
                preferences.navigateBack()
            }
        }

        requireActivity().run {
            // The location icon is reset only when location permission is already granted; no
            // permission is requested here.
            if (hasLocationPermission(this)) {
                mapViewModel.onMapRequest(ResetIcon.instance)
            }
        }

        // The adapter and the binding share one list view-model instance.
        with(salePointsAdapter) {
            viewModel = salePointsViewModel
        }

        val layoutManager = LinearLayoutManager(requireContext())
        with(salePointsBinding.recyclerView) {
            this.layoutManager = layoutManager
            adapter = salePointsAdapter
        }

        // Observed with the view lifecycle and launched in its scope, so updates stop, and pending
        // framing is cancelled, when the view is destroyed even if the fragment survives.
        salePointsViewModel.markers.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                updateSalePoints(it)
            }
        }

        return salePointsBinding.root
    }

    /**
     * Each read of isCancelable first resets the list view model's state and then returns true, so
     * reading it has a side effect.
     */
    override val isCancelable get() = true.also {
        salePointsViewModel.resetState()
    }

}
