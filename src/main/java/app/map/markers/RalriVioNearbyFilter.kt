/*
 * Specializes the marker map view model so that nearby mode and nearby fetching depend on the id
 * of the current navigation event. isNearbyEnabled is true only while that id is
 * SALE_POINT_NEARBY. fetchNearby first checks the id against an allowed set, then reads the last
 * saved filter config.
 */
package app.map.markers

import android.app.Application
import app.map.element.NavigationStateHolder
import app.repository.MarkerFilterConfigRepository2
import app.repository.MarkerFilterConfigRepository as MarkerFilterConfigRepositoryInterface
import javax.inject.Inject
import quebec.artm.chrono.ui.NavigationId

class RalriVioNearbyFilter @Inject constructor(application: Application,
                                                markerFilterConfigRepository: MarkerFilterConfigRepositoryInterface,
                                                ralriVioDataProvider: MapDataSource,
                                                mapNavigator: NavigationStateHolder)
    : MarkerMapViewModel(application, markerFilterConfigRepository, ralriVioDataProvider, mapNavigator) {

    override val isNearbyEnabled: Boolean
        get() = mapNavigator.navigator.navigationEvents.value?.navigationId == NavigationId.SALE_POINT_NEARBY

    override suspend fun fetchNearby(): Boolean {
        val id = mapNavigator.navigator.navigationEvents.value?.navigationId
        // Only these five ids go on. A null event yields a null id, which returns false before the
        // repository is read.
        if (id != NavigationId.MAIN && id != NavigationId.SALE_POINT_NEARBY && id != NavigationId.FLEX_DETAIL
            && id != NavigationId.VEHICLE_SHARING_DETAIL && id != NavigationId.SEARCH_ROUTE) return false

        // Throws ClassCastException unless the injected repository is
        // MarkerFilterConfigRepository2; a null ralriVioEnabled counts as disabled.
        return ((markerFilterConfigRepository as MarkerFilterConfigRepository2).loadLastFilterConfig().ralriVioEnabled == true)
    }

}
