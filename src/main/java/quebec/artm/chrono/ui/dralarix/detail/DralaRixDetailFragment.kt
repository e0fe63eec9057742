/*
 * Shows detail for one station, chosen by the station id in the arguments. onCreate gets a
 * fragment-scoped BixiStationViewModel and an activity-scoped MapViewModel, then selects the
 * station, logs an analytics event and asks the view model to load stations. onCreateView only
 * binds the view model to the layout, and onViewCreated observes station data, navigation, error,
 * message and station-name LiveData. Because loading happens in onCreate, it runs once per
 * fragment instance and not again when only the view is recreated.
 */
package quebec.artm.chrono.ui.dralarix.detail

import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameter as AnalyticsParam
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import app.ui.binding.ChecklistItemBinding as FragmentVehicleSharingDetailsBinding
import app.ui.binding.DralaRixItemBinding as FragmentVehicleSharingDetailsBindingImpl
import app.injection.ViewModelFactory
import javax.inject.Inject
import app.map.viewmodel.MapViewModel
import app.navigation5.MainNavigator
import quebec.artm.chrono.R
import app.dralarix.detail.BixiStationViewModel
import app.dralarix.detail.DetailObserver
import app.dralarix.detail.DralaRixDetailFragmentArgs
import app.ui.clicks.StationDetailViewObserver
import app.analytics.AnalyticParameterKey
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

class DralaRixDetailFragment : BaseFragment() {
    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    @Inject
    lateinit var injectedDependency: MainNavigator

    lateinit var dralaRixMapViewModel: BixiStationViewModel
    lateinit var sharedViewModel: MapViewModel

    companion object {
        const val REQUEST_CODE: Int = 0
    }

    /**
     * Set only when arguments exist; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stationId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dralaRixMapViewModel = ViewModelProvider(this, mViewModelFactory).get(BixiStationViewModel::class.java)
        val activity = requireActivity()
        // Scoped to the activity, so fragments that request MapViewModel from the activity's
        // provider share this instance.
        sharedViewModel = ViewModelProvider(activity, mViewModelFactory).get(MapViewModel::class.java)

        arguments?.let {
            val args = DralaRixDetailFragmentArgs.fromBundle(it)
            stationId = args.stationId
            val viewModel = dralaRixMapViewModel
            // Select the station, log the opening and (re)start observing the stations
            viewModel.selectedStationId = stationId
            viewModel.analytics.logEvent(
                AnalyticsEvent.BIXI_OPEN_STATION,
                AnalyticsParam(AnalyticParameterKey.STATION_CODE, stationId)
            )
            // The view model reads the station itself (StationListController) and publishes it in
            // stationsData, which onViewCreated follows.
            viewModel.loadStations()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_vehicle_sharing_details, container, false)
        val binding = DataBindingUtil.bind<FragmentVehicleSharingDetailsBinding>(
            view
        ) as FragmentVehicleSharingDetailsBinding

        // Bind the view model and schedule a rebind of the layout
        val bindingImpl = binding as FragmentVehicleSharingDetailsBindingImpl
        bindingImpl.viewModel = dralaRixMapViewModel
        synchronized(bindingImpl) {
            // The bit is ORed in under the binding's lock, keeping other pending flags;
            // notifyPropertyChanged and invalidateAll then request a rebind.
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 0x8000L
        }
        bindingImpl.notifyPropertyChanged(95)
        bindingImpl.invalidateAll()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All five observers use viewLifecycleOwner, so they are removed with the view and
        // registered afresh for each new one; each LiveData gets its own observer instance.
        dralaRixMapViewModel.stationsData.observe(
            viewLifecycleOwner, StationDetailViewObserver(
                6, this, view
            )
        )

        dralaRixMapViewModel.navigate.observe(
            viewLifecycleOwner,
            DetailObserver(this, 0)
        )

        dralaRixMapViewModel.errorData.observe(viewLifecycleOwner, DetailObserver(this, 1))
        dralaRixMapViewModel.messages.observe(viewLifecycleOwner, DetailObserver(this, 2))
        dralaRixMapViewModel.selectedStationName.observe(viewLifecycleOwner, DetailObserver(this, 3))
    }
}
