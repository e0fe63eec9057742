/*
 * Lists transit stops near a latitude and longitude taken from the fragment arguments. onCreate
 * obtains a fragment-scoped NearbyViewModel and an activity-scoped SearchViewModel2, then observes
 * the stop list and the FindStatus selection for the fragment's lifetime. onActivityCreated, which
 * runs after onCreate, copies the coordinates into the view model and starts coroutines that fetch
 * nearby stops and, unless the location is a stop, resolve the nearest one. onCreateView binds the
 * view model to the layout and attaches a TransitListAdapter, whose clicks go to
 * routeClickListener.
 */
package quebec.artm.chrono.ui.nearbyRoute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import base.BaseFragment
import app.ui.binding.StopListBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation5.MainNavigator
import app.nearby.NearbyRouteClick
import app.nearby.LocationArgsFactory as LocationArgs
import app.nearby.fetchNearbyStops
import app.nearby.resolveNearestStop
import app.nearby.NearbyPlanClick
import app.nearby.NearbyRouteObserver
import app.nearby.NearbyViewModel
import quebec.artm.chrono.R
import app.schedule.TransitListAdapter
import app.search.suggestions.SearchViewModel2
import androidx.lifecycle.ViewModelProvider

class NearbyRouteFragment : BaseFragment() {
    /**
     * Nulled in onDestroyView, so it is only non-null between onCreateView and onDestroyView; the
     * `!!` uses rely on that window.
     */
    var binding: StopListBinding? = null
    @Inject lateinit var navigator: MainNavigator
    @Inject lateinit var viewModelFactory: ViewModelFactory
    lateinit var nearByRouteViewModel: NearbyViewModel
    lateinit var sharedViewModel: SearchViewModel2

    var adapter: TransitListAdapter? = null

    // The second argument selects which handler the shared class runs
    private val routeClickListener = NearbyRouteClick(this, 0)
    /**
     * The same observer class is used for both LiveData sources, with the integer choosing which
     * handler runs.
     */
    private val nearbyRouteObserver = NearbyRouteObserver(this, 0)
    private val findStatusObserver = NearbyRouteObserver(this, 1)

    companion object {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without arguments nothing is fetched, and the view model keeps whatever coordinates it
        // already held.
        this.arguments?.let {
            val args = LocationArgs.fromBundle(it)
            val latitude = args.latitude.toDouble()
            val longitude = args.longitude.toDouble()
            nearByRouteViewModel.latitude = latitude
            nearByRouteViewModel.longitude = longitude
            nearByRouteViewModel.refreshing = args.isStopLocation

            nearByRouteViewModel.launch { nearByRouteViewModel.fetchNearbyStops() }
            // Cleared straight after launch returns, so the fetch coroutine may still be running
            // when loadingFlag becomes false.
            nearByRouteViewModel.loadingFlag.set(false)

            // refreshing holds isStopLocation, so resolveNearestStop is launched only when the
            // location is not a stop.
            if (!nearByRouteViewModel.refreshing) {
                nearByRouteViewModel.launch { nearByRouteViewModel.resolveNearestStop() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment-scoped view model survives configuration changes but is not shared, whereas
        // SearchViewModel2 is shared with other fragments of the same activity.
        nearByRouteViewModel = ViewModelProvider(this, viewModelFactory).get(
            NearbyViewModel::class.java)
        sharedViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            SearchViewModel2::class.java)
        // Set before the observers are added, so findStatusObserver receives NOT_SEARCHING as soon
        // as the fragment is started.
        nearByRouteViewModel.selectionLiveData.setValue(FindStatus.NOT_SEARCHING)

        nearByRouteViewModel.stopsLiveData.observe(this, nearbyRouteObserver)
        nearByRouteViewModel.selectionLiveData.observe(this, findStatusObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<StopListBinding>(
            inflater,
            R.layout.fragment_nearby_route,
            container,
            false)
        binding!!.viewModel = (nearByRouteViewModel)

        adapter = TransitListAdapter(requireContext(), routeClickListener)
        binding!!.itemList.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = this@NearbyRouteFragment.adapter
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding set in onCreateView must exist here, and this override does not call super.
        binding!!.actionButton.setOnClickListener(NearbyPlanClick(this, 18))
    }
}
