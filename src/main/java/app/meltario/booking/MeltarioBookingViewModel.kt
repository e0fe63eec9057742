/*
 * Turns one booking detail into observable screen state. updateBooking stores the booking, then
 * refreshBookingDetails measures the distance from the current location, or a default location, to
 * the booking's location. It then publishes a map marker and a display model that holds both shown
 * and spoken strings. After that, the action button labels are chosen by whether the booking has
 * expired. getBookingTimes and getOriginLocation read the same stored booking and location source.
 * Updates go through LiveData.setValue, so these suspend calls must resume on the main thread.
 */
package app.meltario.booking

import android.app.Application
import analytics2.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.meltario.MeltarioStationBookingDetail
import app.meltario.PlanningAddress
import app.dashboard.MeltarioStationProvider
import app.dashboard.LocationUseCase
import app.flags.LocationDefaults
import app.ui.action.MeltarioMarkerDataModel
import app.card.ui.AppUtils
import base.BaseViewModel
import chrono.artm.quebec.chronoutils.common.location.Location
import kotlinx.coroutines.Job
import app.meltario.station.NoArgsDirections
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import quebec.artm.chrono.R
import utils.createUniqueId
import app.location.distanceBetween

class MeltarioBookingViewModel @Inject constructor(
    application: Application,
    val stationDataProvider: MeltarioStationProvider,
    private val locationProvider: LocationUseCase,
    val analytics: AnalyticsTracker
) : BaseViewModel(application) {

    /**
     * Holds the booking's map marker; it is set to null when the booking has no location.
     */
    val locationInfo: MutableLiveData<MeltarioMarkerDataModel> = MutableLiveData()

    @JvmField val errorState = MutableLiveData<NoArgsDirections?>()

    // Button actions
    @JvmField val buttonLabels = MutableLiveData<ModifyActionTextDataModel>(
        ModifyActionTextDataModel()
    )


    /**
     * Replaced as a whole on each refresh and left unchanged while the booking is null.
     */
    @JvmField val uiState: MutableLiveData<MeltarioStationBookingDetailDataModel> = MutableLiveData()

    val navigationEvent = MutableLiveData<Any?>()
    @JvmField val loadingState = MutableLiveData<Boolean?>()
    @JvmField val isLoading = MutableLiveData<Boolean>(false)
    @JvmField val isEnabled = MutableLiveData<Boolean>(true)

    /**
     * Assigning this directly skips the refresh and the label update that updateBooking performs.
     */
    @JvmField var booking: MeltarioStationBookingDetail? = null

    var initialized = false
    private var selectedStation: Job? = null

    /**
     * The detail refresh runs before the label update, so both read the same booking. A null
     * booking leaves the previous uiState, marker and labels in place.
     */
    suspend fun updateBooking(booking: MeltarioStationBookingDetail?) {
        this.booking = booking
        refreshBookingDetails()

        // Update button labels
        this.booking?.let { meltarioStationBookingDetail ->

            val expiredBooking = AppUtils.isDetailExpired(meltarioStationBookingDetail)
            val editLabel = getString3(R.string.meltario_booking_edit_label)
            // An expired booking offers finish instead of cancel as its second action.
            val toggleLabel = if (expiredBooking) getString3(R.string.meltario_booking_finish_label)
            else getString3(
                R.string.meltario_booking_cancel_label
            )
            buttonLabels.setValue(ModifyActionTextDataModel(editLabel, toggleLabel))
        }
    }





    /**
     * Divides the result of distanceBetween by 1000, measured from the current location or,
     * without a fix, from the default location.
     */
    private suspend fun getDistanceKm(location:Location) = (distanceBetween(location, getCurrentLocation()) / 1000)

    suspend fun getOriginLocation(): PlanningAddress {
        val address = getString3(R.string.planner_default_origin)

        // getCurrentLocation is called once for each coordinate, so the location provider is
        // queried twice.
        return PlanningAddress(address, getCurrentLocation().latitude, getCurrentLocation().longitude)
    }

    /**
     * Falls back to the default location when the provider returns null.
     */
    private suspend fun getCurrentLocation() = locationProvider.getLocation() ?: LocationDefaults.DEFAULT_LOCATION

    /**
     * Returns the reservation ID, start date and end date in that order, as stored in seconds, or
     * null when there is no booking.
     */
    fun getBookingTimes(): Triple<Long, Long, Long>? {
        booking?.let { booking ->
            val reservationId = booking.reservationId
            var currentDestination = booking.startDate
            var pickupId = booking.endDate
            return Triple(reservationId, currentDestination, pickupId)
        }

        return null
    }

    private suspend fun refreshBookingDetails() {
        // The distance is computed even when there is no booking or no booking location, measuring
        // from the default location in that case.
        val current = booking?.location ?: LocationDefaults.DEFAULT_LOCATION

        val distance = getDistanceKm(current)


        booking?.let { station ->
            val location = station.location
            val carId = station.carId
            var detail = station
            this@MeltarioBookingViewModel.locationInfo.setValue(location?.let {
                MeltarioMarkerDataModel(
                    carId,
                    createUniqueId(carId),
                    it
                )
            })
            this@MeltarioBookingViewModel.uiState.setValue(
                detail.let { detail ->

                    val app: Application = getApplication()

                    // Stored dates are in seconds, so 90 becomes 90000 ms before the formatters
                    // use it.
                    val startDateTime = TimeUnit.SECONDS.toMillis(detail.startDate)
                    val endDateTime = TimeUnit.SECONDS.toMillis(detail.endDate)
                    val nextReservation: Long? = detail.startDateNextRes?.let { TimeUnit.SECONDS.toMillis(it) }
                    val unknown = app.getString(R.string.unknown_information)

                    val reservationId = detail.reservationId.toString()

                    // Replacing the empty pattern puts a space around every character, and trim
                    // drops the outer two, so 123 becomes 1 2 3.
                    val reservationIdSpoken = detail.reservationId.toString().replace("", " ").trim()

                    val carModel = detail.carModel ?: unknown

                    val carModelSpoken = app.getString(
                        R.string.meltario_vehicle_detail_model_content_description, carModel
                    )

                    val carNo = detail.carNo ?: unknown

                    // A missing car number falls back to the unknown text without spacing.
                    val carNoSpoken = detail.carNo?.let { it.replace("", " ").trim() } ?: unknown

                    val vehicleType = detail.vehicleType ?: unknown

                    val motorization = detail.motorization ?: unknown

                    // Counts only available accessories, so two of three available gives 2 and an
                    // empty list gives 0.
                    val accessories = detail.accessories.filter { it.isAvailable }.size.toString()

                    val accessoriesSpoken = app.getString(
                        R.string.meltario_vehicle_detail_accessories_content_description,
                        accessories
                    )

                    val stationName = detail.stationName ?: unknown

                    val stationNameSpoken = AppUtils.getStationContentDescription(app, stationName, false)

                    val startDate = AppUtils.formatDateTime(app, startDateTime)

                    val startDateSpoken = AppUtils.describeBookingDate(app, startDateTime)

                    val endDate = AppUtils.formatDateTime(app, endDateTime)

                    val endDateSpoken = AppUtils.describeBookingDate(app, endDateTime)

                    // Shows the unknown text when no next reservation start is set.
                    val nextBookingDate = nextReservation?.let { AppUtils.formatDateTime(app, it) } ?: unknown

                    val address = detail.address ?: unknown

                    val addressSpoken = app.getString(
                        R.string.meltario_vehicles_content_description_address, address
                    )

                    val plannerDistance = app.getString(R.string.meltario_vehicle_detail_distance, distance)

                    val plannerDistanceSpoken = app.getString(
                        R.string.meltario_vehicles_content_description_planner, distance
                    )


                    // Arguments are positional, and many adjacent ones are Strings, so a swap
                    // would still compile. The order must follow the model's constructor, with the
                    // raw second values placed before their formatted strings.
                    MeltarioStationBookingDetailDataModel(
                        reservationId,
                        carModel,
                        carNo,
                        vehicleType,
                        motorization,
                        accessories,
                        stationName,
                        detail.startDate,
                        detail.endDate,
                        startDate,
                        endDate,
                        nextBookingDate,
                        detail.location,
                        address,
                        plannerDistance,
                        carModelSpoken,
                        stationNameSpoken,
                        addressSpoken,
                        startDateSpoken,
                        endDateSpoken,
                        plannerDistanceSpoken,
                        reservationIdSpoken,
                        carNoSpoken,
                        accessoriesSpoken
                    )
                })
        }
    }


}
