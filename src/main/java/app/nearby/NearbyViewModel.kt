package app.nearby

import android.app.Application
import androidx.lifecycle.a1_2
import app.data2.TransitRepository
import app.dashboard.CurrentPlaceUseCase
import base.BaseViewModel
import kotlinx.coroutines.launch
import observable.ObservableBoolean
import observable.ObservableValue

class NearbyViewModel(
    application: Application,
    private val mDataService: TransitRepository,
    private val placeProvider: CurrentPlaceUseCase
) : BaseViewModel(application) {

    val items: MutableList<NearbyListItem?> = mutableListOf()
    /**
     * Items are looked up here by string key, separate from the ordered items list, which may hold
     * null entries.
     */
    val cache = hashMapOf<String, NearbyListItem>()

    val stopsLiveData    = a1_2<List<Stop>>()
    val routesLiveData   = a1_2<List<Route>>()
    val arrivalsLiveData = a1_2<List<Arrival>>()
    val alertsLiveData   = a1_2<List<Alert?>>()
    val favoritesLiveData = a1_2<List<ScheduleListItem>>()
    val nearbyLiveData    = a1_2<List<NearbyListItem>>()
    val errorLiveData     = a1_2<String>()
    val infoLiveData      = a1_2<String>()
    val progressLiveData  = a1_2<Boolean>()
    val selectionLiveData = a1_2<NearbyListItem?>()
    val refreshLiveData   = a1_2<Boolean>()

    val locationState = ObservableValue<Any?>()
    val loadingFlag   = ObservableBoolean(false)
    val lastLocationState = ObservableValue<Boolean>(false)

    /**
     * The cached place is refreshed only when the provider is already initialized; otherwise
     * creating this view model starts no update.
     */
    init {
        launch {
            if (placeProvider.isInitialized) {
                placeProvider.updateOnlyCache()
            }
        }
    }

    /**
     * The coordinates stay 0.0 until a location is assigned.
     */
    var latitude = 0.0
    var longitude = 0.0
    var refreshing = false
}
