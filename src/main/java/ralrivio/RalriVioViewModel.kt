/*
 * Holds the state of a nearby sale outlets screen as LiveData that observers read. Callers pass
 * distance and outlet pairs to publishSalePoints, which turns them into list rows with open status
 * and accessibility text, a result count, map markers and a snapshot of the outlets shown.
 * findRalriVio and the route action resolve tapped ids against that snapshot. Route origins come
 * from a chosen search result when one is set, otherwise from the device location or a default.
 * Construction calls resetState, which seeds the origin text, clears markers and starts a load.
 */
package ralrivio

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import chrono.artm.quebec.chronoutils.common.location.Location
import app.flags.LocationDefaults
import java.util.Calendar
import javax.inject.Inject
import app.map.markers.RalriVioMarkerDescriptor
import app.meltario.PlanningAddress
import app.meltario.RalriVio
import app.meltario.Weekday
import app.result.Failure
import app.result.Success
import app.dashboard.CurrentPlaceUseCase
import app.dashboard.LocationUseCase
import app.dashboard.NearbySalePoints
import quebec.artm.chrono.R
import app.search.suggestions.AddressSearchResult
import app.chrono.support.TimeFormatter
import analytics2.AnalyticsTracker
import kotlinx.coroutines.launch

class RalriVioViewModel @Inject constructor(
    application: Application,
    val ralriVioDataProvider: NearbySalePoints,
    private val locationProvider: LocationUseCase,
    private val placeProvider: CurrentPlaceUseCase,
    val analytics: AnalyticsTracker,
) : BaseViewModel(application) {
    /**
     * Replaced only when a published list differs from the current one.
     */
    val markers = MutableLiveData<List<RalriVioMarkerDescriptor>>()

    val salePoints = MutableLiveData<List<RalriVioItemDataModel>>()

    val navigationEvents = MutableLiveData<RalriVioAction>()

    /**
     * Before any load, loading is true, empty is false and the count text is blank.
     */
    val loading = MutableLiveData<Boolean>(true)
    val empty = MutableLiveData<Boolean>(false)
    val resultsCount = MutableLiveData<String>("")

    /**
     * When set, this result takes precedence over device location in both resolveOrigin and
     * resolveOriginLocation.
     */
    var origin: AddressSearchResult? = null
    var outletSnapshot: List<RalriVio> = emptyList()

    val originTextState = MutableLiveData<String>("")
    /**
     * This is a read-only view of originTextState, so it tracks the same value.
     */
    val searchQuery: LiveData<String> = originTextState

    init {
        resetState()
    }

    /**
     * A failed search yields the default location, so callers cannot tell it apart from a real
     * match.
     */
    suspend fun lookupPlaceLocation(query: String): Location {
        val result = placeProvider.searchPlace(query)
        return when (result) {
            is Success -> result.value
            is Failure -> LocationDefaults.defaultLocation
        }
    }

    /**
     * A chosen search result uses its complete address as both address and name. Otherwise the
     * label depends on whether a device location exists, and no name is passed.
     */
    suspend fun resolveOrigin(): PlanningAddress {
        val searchResult = origin
        if (searchResult != null) {
            return PlanningAddress(
                address = searchResult.completeAddress,
                name = searchResult.completeAddress,
                latitude = searchResult.latitude,
                longitude = searchResult.longitude,
            )
        }
        val location = resolveOriginLocation()
        val hasAutoLocation = locationProvider.hasLocation()
        val defaultText =
            if (hasAutoLocation) R.string.planner_default_origin else R.string.default_location
        return PlanningAddress(
            address = getString(defaultText),
            latitude = location.latitude,
            longitude = location.longitude,
        )
    }

    /**
     * Row order follows the input order, and positions are 1-based. Distances are in km and go
     * into the display and accessibility strings.
     */
    fun publishSalePoints(entries: List<Pair<Float, RalriVio>>) {
        // Rows need a location; outlets without one are not listed.
        val entries = entries.filter { it.second.location != null }
        empty.setValue(entries.isEmpty())
        // Open status has three outcomes: no schedules or an empty list gives unknown, a schedule
        // spanning now gives open, and anything else gives closed.
        val items = entries.mapIndexed { index, (distanceKm, point) ->
            val position = index + 1
            // Open when one of today's schedules spans the current minute of the day.
            val hourStatus = point.schedules?.takeIf { it.isNotEmpty() }
                ?.let { schedules ->
                    schedules.firstOrNull { schedule ->
                        val current = Calendar.getInstance()
                        // For example, 14:30 gives 14*60+30 = 870, which is open against begin 540
                        // and end 1020. The bounds are exclusive, so exactly 540 counts as closed.
                        // A missing end counts as 0 and never matches.
                        val minutesNow =
                            (current.get(Calendar.HOUR_OF_DAY) * 60) + current.get(Calendar.MINUTE)
                        // Closed-all-day schedules never count as open, even when their day is
                        // today.
                        if (schedule.isClosedAllDay) {
                            return@firstOrNull false
                        }
                        // The converted weekday is compared with Calendar's DAY_OF_WEEK for today.
                        val dayOfWeek = Weekday.fromCalenderApi(schedule.day).dayOfWeek
                        dayOfWeek == Calendar.getInstance().get(Calendar.DAY_OF_WEEK) &&
                                minutesNow > (schedule.begin ?: 0) &&
                                minutesNow < (schedule.end ?: 0)
                    }?.let {
                        // Text and color are returned together as a resource pair that the row
                        // splits into openText and openColor.
                        getString(R.string.sale_point_open_text) to R.color.sale_point_open_color
                    } ?: getString(R.string.sale_point_close_text) to R.color.sale_point_close_color
                } ?: (getString(R.string.sale_point_unknown_text) to R.color.sale_point_unknown_color)

            RalriVioItemDataModel(
                id = point.id,
                index = position.toString(),
                indexContentDescription = getStringWithArgs(
                    R.string.sale_point_item_content_description_position,
                    TimeFormatter.ordinalDay(
                        getApplication<Application>(),
                        position,
                        false
                    )
                ),
                displayedDistanceContentDescription = getStringWithArgs(
                    R.string.sale_point_item_content_description_planner,
                    distanceKm
                ),
                name = point.name.orEmpty(),
                agency = point.operator.orEmpty(),
                agencyContentDescription = getStringWithArgs(
                    R.string.sale_point_item_content_description_operator,
                    point.operator.orEmpty()
                ),
                address = formatAddress(point),
                addressContentDescription = getStringWithArgs(
                    R.string.sale_point_item_content_description_address,
                    formatAddress(point)
                ),
                openText = hourStatus.first,
                openTextContentDescription = getStringWithArgs(
                    R.string.sale_point_item_content_description_hour,
                    hourStatus.first
                ),
                openColor = hourStatus.second,
                hasPhoneNumber = !point.phoneNumber.isNullOrEmpty(),
                callContentDescription = getStringWithArgs(
                    R.string.sale_point_item_content_description_call,
                    point.name.orEmpty()
                ),
                location = point.location!!,
                displayedDistance = getApplication<Application>().getString(
                    R.string.sale_point_item_distance,
                    distanceKm
                ),
                distance = distanceKm,
            )
        }
        // The snapshot is replaced only after the rows are set.
        salePoints.setValue(items)
        // Kept in step with the list so findRalriVio and the route action resolve the ids just
        // shown.
        outletSnapshot = entries.map { it.second }
        // Both the plural form and the formatted number reflect the filtered outlet count. For
        // example, 3 outlets picks the plural form for 3 and fills in 3.
        resultsCount.setValue(
            java.lang.String.format(
                getApplication<Application>().getResources().getQuantityString(
                    R.plurals.sale_point_found,
                    outletSnapshot.size
                ),
                salePoints.value?.size ?: 0
            )
        )

        // One marker is built per listed outlet, keyed by its id.
        val mapMarkers = entries.mapNotNull { (_, point) ->
            val target = point.location ?: return@mapNotNull null
            RalriVioMarkerDescriptor(saleId = point.id, location = target)
        }
        // Equality comparison skips notifying observers when the same markers are published again.
        if (markers.value != mapMarkers) {
            markers.setValue(mapMarkers)
        }
    }

    /**
     * The result looks like "civicNumber streetType streetName, city", with spaces between parts
     * and one comma before the city.
     */
    fun formatAddress(point: RalriVio): String =
        StringBuilder()
            .append(point.civicNumber).append(" ")
            .append(point.streetType).append(" ")
            .append(point.streetName).append(", ")
            .append(point.city)
            .toString()

    /**
     * Only the last published snapshot is searched, so this returns null before any publish or for
     * ids no longer listed.
     */
    fun findRalriVio(id: Long): RalriVio? = outletSnapshot.firstOrNull { it.id == id }

    /**
     * Plans a trip from the origin to the outlet with this id (a row's distance, tapped).
     */
    suspend fun showRalriVioRoute(id: Long) = NearbyOutletRouteAction(this, id).invoke()

    /**
     * The order of preference is the stored search coordinates, then the device location, then the
     * default location.
     */
    suspend fun resolveOriginLocation(): Location {
        val storedLatitude = origin?.latitude
        val storedLongitude = origin?.longitude
        // Both coordinates must be present to use the stored origin.
        return if (storedLatitude != null && storedLongitude != null) {
            Location(storedLatitude, storedLongitude)
        } else {
            locationProvider.getLocation() ?: LocationDefaults.defaultLocation
        }
    }

    /**
     * Resets the origin text and empties the markers but leaves origin and outletSnapshot
     * unchanged.
     */
    fun resetState() {
        originTextState.setValue(getString(R.string.planner_default_origin))
        markers.setValue(emptyList())
        // The load block receives this view model.
        launch(
            block = SalePointsLoadSuspendLambda(this)
        )
    }
}
