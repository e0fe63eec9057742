package app.dralarix.detail

import analytics2.AnalyticsTracker
import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.booking2.BookingUseCase2
import app.chrono.support.IconResolver
import app.dashboard.StationListController
import app.repository.ConfigRepository
import app.result.SingleEventLiveData
import app.station2.Station
import app.station2.isStationAvailable
import base.BaseViewModel
import chrono.artm.quebec.chronoutils.common.location.Location
import favorites.FavoritesManager
import kotlinx.coroutines.launch
import quebec.artm.chrono.ui.error.ErrorData
import java.text.DateFormat
import java.util.Date

/**
 * A bike-share station's detail (DralaRixDetailFragment): its bikes and docks, favourite toggle,
 * bike unlock and help link. The coroutines of this package (loadStationCoroutine,
 * toggleFavoriteCoroutine, checkAuthCoroutine, unlockStationCoroutine, loadHelpUrlCoroutine) do the
 * work and set the live data below; the layout's binding reads the observable fields, which follow
 * that live data.
 */
class BixiStationViewModel(
    application: Application,
    val stationDataProvider: StationListController,
    val configRepository: ConfigRepository,
    val bookingUseCase: BookingUseCase2,
    val favoritesManager: FavoritesManager,
    val analytics: AnalyticsTracker
) : BaseViewModel(application) {

    var stationId: String = ""

    /** The station the screen opened on (the fragment's name for [stationId]). */
    var selectedStationId: String
        get() = stationId
        set(value) {
            stationId = value
        }

    /** The help link of the bike share and whether it is shown. */
    var stationName: String = ""
    val nameVisible = MutableLiveData<Boolean>()

    /** Electric-bike counts are shown even when a station has none. */
    var isAlwaysOn: Boolean = false

    val isFavorite = MutableLiveData<Boolean>()
    val loadingFlag = MutableLiveData(true)

    /** The unlock button can be pressed; false while a request is under way. */
    val unlockLoading = MutableLiveData(true)
    val unlocked = MutableLiveData(false)

    /** "BookingFragment" (the unlock code) or "BixiAuthFragment" (log in first). */
    val navigate = SingleEventLiveData<String>()
    val errorData = SingleEventLiveData<ErrorData>()
    val eventHandler = MutableLiveData<String>()

    /** The station as last loaded, and where the map centres on it. */
    val stationsData = MutableLiveData<Station?>()
    val selectedStationName = MutableLiveData<BixiMarkerDataModel>()

    // The layout's fields.
    val title = ObservableField<String>()
    val subtitleVisible = ObservableBoolean(false)
    val statusVisible = ObservableBoolean(false)
    val checked = ObservableBoolean(false)
    val progressVisible = ObservableBoolean(true)
    val actionVisible = ObservableBoolean(false)
    val actionEnabled = ObservableBoolean(true)
    val secondaryLoading = ObservableBoolean(false)
    val iconVisible = ObservableBoolean(false)
    val secondaryTitle = ObservableField<String>()
    val secondarySubtitleVisible = ObservableBoolean(false)
    val badgeIconRes = ObservableInt(IconResolver.lineIconRes(stationDataProvider.networkName))
    val badgeTitle = ObservableField<String>()
    val badgeSubtitle = ObservableField<String>()
    val badgeDetail = ObservableField<String>()

    private val followers = listOf(
        follow(isFavorite) { checked.set(it == true) },
        follow(loadingFlag) { progressVisible.set(it == true) },
        follow(unlockLoading) { actionEnabled.set(it == true) },
        follow(unlocked) { secondaryLoading.set(it == true) },
        follow(nameVisible) { secondarySubtitleVisible.set(it == true) }
    )

    private fun <T> follow(data: MutableLiveData<T>, update: (T?) -> Unit): Pair<MutableLiveData<T>, Observer<T>> {
        val observer = Observer<T> { update(it) }
        data.observeForever(observer)
        return data to observer
    }

    /** Loads the station and the help link (the fragment calls this once it has the station id). */
    fun loadStations() {
        launch(block = loadStationCoroutine(this))
        launch(block = loadHelpUrlCoroutine(this))
    }

    /** The station with its live status, or null when the network can't give it. */
    suspend fun loadStation(stationId: String): Station? =
        stationDataProvider.fetchStationList(stationDataProvider.networkName, listOf(stationId)).firstOrNull()

    fun updateStation(station: Station?) {
        stationsData.value = station
        val info = station?.stationInfo
        val status = station?.status
        title.set(info?.longName)
        val available = station?.isStationAvailable == true
        actionVisible.set(available)
        statusVisible.set(!available)
        subtitleVisible.set(!available)
        badgeTitle.set((status?.numberVehicle ?: 0).toString())
        badgeSubtitle.set((status?.numberReturnLocationAvailable ?: 0).toString())
        badgeDetail.set(status?.updateTime?.takeIf { it > 0 }?.let { DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(it * 1000)) })
        val electric = status?.numberElectricVehicle ?: 0
        iconVisible.set(isAlwaysOn || electric > 0)
        secondaryTitle.set(electric.toString())
        if (info?.latitude != null && info.longitude != null) {
            selectedStationName.value = BixiMarkerDataModel(stationId, Location(info.latitude, info.longitude))
        }
    }

    /** Ends the unlock's progress (the request failed). */
    fun hideProgress() {
        secondaryLoading.set(false)
    }

    override fun onCleared() {
        super.onCleared()
        followers.forEach { (data, observer) -> data.removeObserver(observer) }
    }
}
