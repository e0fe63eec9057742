package app.nearby

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.schedule2.RouteInfo

/**
 * The nearby lines' search as the main screen clears it on going home (MainActivity.goToHome):
 * whether a search runs, its text, the line picked and the lines found. NearbyViewModel.kt is
 * another version's (its list item types stand nowhere); this holds what MainActivity uses of it.
 */
class NearbySearchViewModel : ViewModel() {
    val isSearching = ObservableBoolean(false)
    val searchQuery = ObservableField("")
    val selectedRoute = MutableLiveData<RouteInfo?>()
    val nearbyRoutes = MutableLiveData<MutableList<RouteInfo>>()
}
