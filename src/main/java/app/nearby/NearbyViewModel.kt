package app.nearby

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data2.TransitRepository
import app.dashboard.CurrentPlaceUseCase
import base.BaseViewModel
import kotlinx.coroutines.launch
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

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

    val stopsLiveData    = MutableLiveData<List<Stop>>()
    val routesLiveData   = MutableLiveData<List<Route>>()
    val arrivalsLiveData = MutableLiveData<List<Arrival>>()
    val alertsLiveData   = MutableLiveData<List<Alert?>>()
    val favoritesLiveData = MutableLiveData<List<ScheduleListItem>>()
    val nearbyLiveData    = MutableLiveData<List<NearbyListItem>>()
    val errorLiveData     = MutableLiveData<String>()
    val infoLiveData      = MutableLiveData<String>()
    val progressLiveData  = MutableLiveData<Boolean>()
    val selectionLiveData = MutableLiveData<NearbyListItem?>()
    val refreshLiveData   = MutableLiveData<Boolean>()

    val locationState = ObservableField<Any?>()
    val loadingFlag   = ObservableBoolean(false)
    val lastLocationState = ObservableField<Boolean>(false)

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
