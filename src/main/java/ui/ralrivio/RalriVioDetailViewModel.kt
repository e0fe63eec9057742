/*
 * Loads one sale point by id from NearbySalePoints and turns it into a display model holding its
 * formatted address, distance from an origin, opening hours per weekday and accessibility
 * descriptions, then publishes that model through detailData. The origin is the place set through
 * fromGeoLocation if there is one, else the provider's current location, else a default location.
 * updateLocation uses the same origin, so a planned trip and the shown distance start from the
 * same point. A failed lookup publishes an error to messages instead.
 */
package ui.ralrivio

import analytics2.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.card.ui.AppUtils
import app.meltario.PlanningAddress
import app.meltario.RalriVio
import app.meltario.Weekday
import app.dashboard.LocationUseCase
import app.dashboard.NearbySalePoints
import app.flags.LocationDefaults
import app.messages.AppStringIds
import base.BaseViewModel
import app.compose.ComposeUtils
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import chrono.artm.quebec.chronoutils.common.location.Location
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import app.result.Success
import app.location.distanceBetween
import app.analytics.AnalyticsEvent
import ralrivio.RalriVioAction

/**
 * Display-ready fields for the detail screen; openHours is empty when the sale point has no
 * schedules, and hasOpenHours is false in that case.
 */
data class RalriVioDetailDataModel(
    val ralriVioId : Long,
    val name : String,
    val address: String,
    val distance : String,
    val openHours : List<OpenHoursDataModel>,
    val hasPhoneNumber : Boolean,
    val hasOpenHours : Boolean,
    val headerContentDescription : String,
    val displayedDistanceContentDescription: String,
    val callContentDescription :String
    )

data class OpenHoursDataModel(
    val day : String,
    val hours : String
)

@HiltViewModel
class RalriVioDetailViewModel @Inject constructor(
    application: Application,
    private val ralriVioDataProvider: NearbySalePoints,
    val locationProvider : LocationUseCase,
    val analytics : AnalyticsTracker
) : BaseViewModel(application) {

    /**
     * Stays null until loadRalriVio succeeds, and keeps its previous value if a later load fails.
     */
    var ralriVio: RalriVio? = null
        private set
    /**
     * When null, the provider's location and a default label take its place as origin.
     */
    private var geoLocation : GeoLocation?= null

    /** Where the distance and a planned trip start from, when the caller gave a place. */
    var fromGeoLocation: GeoLocation?
        get() = geoLocation
        set(value) {
            geoLocation = value
        }

    val distanceData = MutableLiveData<RalriVioAction>()
    val detailData = MutableLiveData<RalriVioDetailDataModel>()

    /**
     * Origin name and coordinates for a planned trip; each coordinate resolves through
     * getCurrentLocation with its chosen place, provider, default order.
     */
    suspend fun updateLocation() : PlanningAddress{
        return PlanningAddress(getOriginAddress() , getCurrentLocation().latitude , getCurrentLocation().longitude)
    }

    /** Logs one of the detail screen's analytics events. */
    fun fire(event: AnalyticsEvent) {
        analytics.logEvent(event)
    }

    /**
     * Must be called on the main thread, because both branches set LiveData values directly.
     */
    suspend fun loadRalriVio(id : Long){
        when(val result= ralriVioDataProvider.findRalriVioById(id)){
            is Success->{
                ralriVio= result.data
                publishDetail(result.data)
            }
            is Failure->{
                // Emit the error once, then clear it so it is not shown again
                messages.value = ErrorData.SALE_POINT_GET_SALE_POINT
                messages.value = null
            }
        }
    }

    private suspend fun publishDetail(ralriVio: RalriVio) {
        // LiveData.value must be set on the main thread, so loadRalriVio has to run there.
        detailData.value = buildDetail(ralriVio)

    }

    // Returns the displayed distance text and its content description
    private suspend fun getDistance (ralriVio: RalriVio) : Pair<String,String> {
        // With a chosen place its location wins; otherwise the provider is asked, and the default
        // is used if it returns none.
        val currentLocation = getCurrentLocation()
        // A sale point without a location is measured from the default location instead of being
        // skipped.
        val ralriVioLocation = ralriVio.location ?: LocationDefaults.defaultLocation
        val distanceB = distanceBetween(
            ralriVioLocation,
            currentLocation
        )
        // The displayed text gets the distance divided by 1000, so 2500 becomes 2.5, while the
        // content description receives the undivided value.
        return Pair(
            getApplication<Application>().getString(
                R.string.sale_point_detail_distance,
                (distanceB / 1000.0)
            ),
            getStringWithArgs(R.string.sale_point_item_content_description_planner ,distanceB))

    }

    /**
     * The chosen place's address comes first; without it the label depends on whether the provider
     * reports a location.
     */
    private suspend fun getOriginAddress(): String {
        return geoLocation?.address ?: getString(
            when {
                locationProvider.hasLocation() -> R.string.planner_default_origin
                else -> R.string.default_location
            }
        )
    }

    private suspend fun getCurrentLocation(): Location {
        return geoLocation?.location ?: locationProvider.getLocation()
        ?: LocationDefaults.defaultLocation

    }

    private suspend fun buildDetail(ralriVio: RalriVio): RalriVioDetailDataModel {
        val application = getApplication<Application>()
        val (distance,distanceContentDescription) = getDistance(ralriVio)
        // A null name becomes an empty string, and that string is also used in the header and call
        // descriptions.
        val ralriVioName =ralriVio.name ?: ""
        val headerContentDescription =  getStringWithArgs(R.string.sale_point_detail_content_description_header,
            ralriVioName,
            AppUtils.formatAddress(ralriVio))
        return RalriVioDetailDataModel(
            ralriVioId = ralriVio.id,
            name = ralriVioName,
            address = AppUtils.formatAddress(ralriVio),
            distance = distance,
            openHours =
            if(ralriVio.schedules?.isNotEmpty() == true)
                // One entry per weekday, listing every schedule of that day
                Weekday.values()
                    .map {
                        // Weekday day values 0 to 6 map to Monday through Sunday; any other value
                        // is labelled Monday.
                        OpenHoursDataModel(
                            application.getString(when(it.day) {
                                0 -> AppStringIds.monday
                                1 -> AppStringIds.tuesday
                                2 -> AppStringIds.wednesday
                                3 -> AppStringIds.thursday
                                4 -> AppStringIds.friday
                                5 -> AppStringIds.saturday
                                6 -> AppStringIds.sunday
                                else -> AppStringIds.monday
                            })
                            ,
                            ralriVio.schedules.filter { s -> s.day == it.day }.let { ralriVioSchedules ->
                                if(ralriVioSchedules.isNotEmpty()) {
                                    // Each schedule is appended as a space, its text and a
                                    // newline, so two schedules A and B give " A\n B\n". dropLast
                                    // removes the final newline and trim removes the leading
                                    // space, leaving "A\n B".
                                    var openHours = ""
                                    ralriVioSchedules.forEach { schedule ->
                                        val openHour = if(schedule.begin!=null && schedule.end !=null) application.getString(
                                            R.string.sale_point_hours,
                                            ComposeUtils.formatTime(
                                                application,
                                                schedule.begin
                                            ),
                                            ComposeUtils.formatTime(
                                                application,
                                                schedule.end
                                            )
                                        )else
                                            application.getString(R.string.sale_point_close_text)
                                        // A schedule that lacks a begin or an end time adds the
                                        // closed text as its entry instead of a time range.
                                        openHours+=" $openHour\n"
                                    }
                                    openHours.dropLast(1).trim()
                                }else{
                                    // A weekday with no matching schedule shows the closed text,
                                    // unlike a sale point with no schedules at all, which gets an
                                    // empty list.
                                    getString(R.string.sale_point_close_text)
                                }
                            })
                    }
            else emptyList(),
            hasPhoneNumber = !ralriVio.phoneNumber.isNullOrEmpty(),
            hasOpenHours = !ralriVio.schedules.isNullOrEmpty(),
            headerContentDescription,
            displayedDistanceContentDescription = distanceContentDescription,
            callContentDescription = getStringWithArgs(R.string.sale_point_item_content_description_call ,ralriVioName)
        )
    }



}
