/*
 * A detail screen for one car from the car share, acting as its own coroutine scope on the main
 * dispatcher. onCreate reads the car id and origin location from the arguments, builds four view
 * models, routes their streams to TordeZaEventHandler cases and listens for a plate number result.
 * onViewCreated loads the car, onStart relaunches a car task on every start, and onStop cancels
 * the view model's booking job. Coroutines launched on the fragment share one job, which is
 * cancelled in onDestroy.
 */
package quebec.artm.chrono.ui.communauto.flex.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics2.AnalyticsTracker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.ui.binding.MainScreenBinding
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import app.ui.clicks.FlexDetailBackClick
import app.chrono.MeltarioAuthenticator
import app.chrono.MeltarioPhoneCaller
import app.ui.clicks.PlateNumberResult
import evsatix.TordeZaDetailViewModel
import evsatix.FlexViewModel
import app.tordeza.detail.CallMeltarioLambda
import app.tordeza.detail.EvsaTixLambda
import app.tordeza.detail.TordeZaEventHandler
import app.tordeza.detail.TordeZaFragmentArgs
import app.tordeza.detail.TordeZaObserver
import app.tordeza.detail.tordeZaLogin
import app.injection.ViewModelFactory
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.map.viewmodel.MapViewModel
import app.map.markers.FlexMarkerSource
import app.navigation5.MainNavigator
import app.booking.TabCalls
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import evsatix.FlexMarkerDataModel

class TordeZaFragment : BaseFragment() {

    @Inject
    lateinit var injectedAnalytics: AnalyticsTracker

    @Inject
    lateinit var injectedTracker: MeltarioAuthenticator

    @Inject
    lateinit var injectedLocationSource: MeltarioPhoneCaller

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var injectedService: MainNavigator

    val onFlexActionListener = TordeZaObserver(this, 2)
    val onBookingListener = TordeZaObserver(this, 0)
    val onLocationListener = TordeZaObserver(this, 1)
    lateinit var mapViewModel: MapViewModel
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: MainScreenBinding? = null
    lateinit var evsaTixViewModel: FlexViewModel
    lateinit var tordeZaViewModel: TordeZaDetailViewModel
    lateinit var flexMapViewModel: FlexMarkerSource
    /**
     * Both stay null when the fragment has no arguments, in which case onStart and onViewCreated
     * load nothing.
     */
    var selectedId: Long? = null
    var location: GeoLocation? = null

    /**
     * The fragment result listener in onCreate is registered under this key, so only a result set
     * under the same string reaches it.
     */
    val requestKey: String = "plate_number_request_key"
    var isFirstLoad = true

    // The names the detail's handlers (app/tordeza/detail) call these members by.
    val navigator: MainNavigator get() = injectedService
    val analytics: AnalyticsTracker get() = injectedAnalytics
    val meltarioLoginUseCase: MeltarioAuthenticator get() = injectedTracker
    val callMeltarioUseCase: MeltarioPhoneCaller get() = injectedLocationSource

    /** The car share's login (an account not linked yet); the detail then follows the member's booking. */
    fun refreshBookingDetail() {
        // Runs in the fragment's own scope, so it is cancelled with detailScopeJob in onDestroy.
        launch { tordeZaLogin() }
    }

    /** Calls the car share's phone number (a sheet's "call" choice). */
    fun callPhoneNumber() {
        TabCalls.launch(this, null, null, CallMeltarioLambda(this), 3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The detail and flex view models live with this fragment, while the map and marker source
        // are fetched from the activity and shared with it.
        evsaTixViewModel = ViewModelProvider(this, viewModelFactory).get(FlexViewModel::class.java)
        tordeZaViewModel = ViewModelProvider(this, viewModelFactory).get(TordeZaDetailViewModel::class.java)
        mapViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MapViewModel::class.java)
        flexMapViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(FlexMarkerSource::class.java)

        // These streams use the fragment's lifecycle; only detailState, in onViewCreated, follows
        // the view's lifecycle.
        tordeZaViewModel.navigationEvents.observe(this, Observer(TordeZaEventHandler(this, 0)))
        tordeZaViewModel.messages.observe(this, Observer(TordeZaEventHandler(this, 1)))
        tordeZaViewModel.bottomSheetData.observe(this, Observer(TordeZaEventHandler(this, 2)))
        (tordeZaViewModel.vehicleDetailState as LiveData<FlexMarkerDataModel>).observe(this, Observer(TordeZaEventHandler(this, 3)))
        flexMapViewModel.mapUpdates.observe(this, Observer(TordeZaEventHandler(this, 4)))

        // Listens for the plate number result on the parent fragment manager
        setFragmentResultListener(requestKey, PlateNumberResult(this, 11))

        // Without arguments this block is skipped and no car is selected.
        arguments?.apply {
            TordeZaFragmentArgs.fromBundle(this).run {
                selectedId = carId
                location = originGeoLocation
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            DataBindingUtil.inflate<MainScreenBinding>(inflater, R.layout.fragment_flex_detail, container, false)
                .apply {
                    viewModel = tordeZaViewModel
                    setClickHandler(evsaTixViewModel)
                    lifecycleOwner = this@TordeZaFragment
                }

        binding!!.menuButton.setOnClickListener( FlexDetailBackClick(this, 12))

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // This runs again on every start, so returning to the screen refreshes the car, paired
        // with the cancellation in onStop.
        selectedId?.let { car ->
            TabCalls.launch(this, null, null, EvsaTixLambda(this, car), 3)
        }
    }


    override fun onStop() {
        super.onStop()
        // A null booking job means nothing is running, so there is nothing to cancel.
        evsaTixViewModel.bookingJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        tordeZaViewModel.detailState.observe(viewLifecycleOwner, Observer(TordeZaEventHandler(this, 5)))

        selectedId?.let { carId ->
            tordeZaViewModel.currentLocation = location
            tordeZaViewModel.loadCar(carId)
        }
    }

    /**
     * One job serves the whole fragment; once it is cancelled, new coroutines launched in this
     * scope are cancelled immediately.
     */
    private val detailScopeJob = Job()

    /**
     * The getter runs on each access, so every read builds a context on the main dispatcher sharing one job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + detailScopeJob

    override fun onDestroy() {
        super.onDestroy()
        detailScopeJob.cancel()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
