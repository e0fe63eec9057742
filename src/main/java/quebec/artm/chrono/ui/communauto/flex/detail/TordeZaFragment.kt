package quebec.artm.chrono.ui.communauto.flex.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics2.AnalyticsTracker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.ui.binding.MainScreenBinding
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import app.ui.clicks.FlexDetailBackClick as ClickRouter
import app.chrono.MeltarioAuthenticator
import app.chrono.MeltarioPhoneCaller
import evsatix.TordeZaDetailViewModel
import evsatix.FlexViewModel
import app.tordeza.detail.TordeZaFragmentArgs
import app.injection.ViewModelFactory
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.map.viewmodel.MapViewModel
import app.map.markers.FlexMarkerSource
import app.navigation5.MainNavigator
import quebec.artm.chrono.R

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

    lateinit var mapViewModel: MapViewModel
    var binding: MainScreenBinding? = null
    lateinit var evsaTixViewModel: FlexViewModel
    lateinit var tordeZaViewModel: TordeZaDetailViewModel
    lateinit var flexMapViewModel: FlexMarkerSource
    var selectedId: Long? = null
    var location: GeoLocation? = null

    /**
     * A result is delivered only when the sender uses exactly this key.
     */
    val requestKey: String = "plate_number_request_key"
    var firstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first two view models are scoped to this fragment. The map sources are scoped to the
        // activity and shared with it.
        evsaTixViewModel = ViewModelProvider(this, viewModelFactory).get(FlexViewModel::class.java)
        tordeZaViewModel = ViewModelProvider(this, viewModelFactory).get(TordeZaDetailViewModel::class.java)
        mapViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MapViewModel::class.java)
        flexMapViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(FlexMarkerSource::class.java)

        // With no arguments, selectedId stays null, so onStart and onViewCreated load nothing.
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

        binding!!.menuButton.setOnClickListener( ClickRouter(this, 12))

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
    }


    override fun onStop() {
        super.onStop()
        evsaTixViewModel.bookingJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        selectedId?.let { carId ->
            tordeZaViewModel.currentLocation = location
            tordeZaViewModel.loadCar(carId)
        }
    }

    /**
     * The getter runs on each access, so every read builds a new context on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
