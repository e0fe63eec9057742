package stationlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The station list the activity's screens share (the list screen sets it): the stations shown, whether
 * the list is shown, whether it is still loading.
 */
class StationListViewModel : ViewModel() {
    val stations = MutableLiveData<List<StationListItem>>(emptyList())
    val isVisible = MutableLiveData(false)
    val isLoading = MutableLiveData(false)

    fun setStations(stations: List<StationListItem>, visible: Boolean, loading: Boolean) {
        this.stations.value = stations
        isVisible.value = visible
        isLoading.value = loading
    }
}
