/*
 * Holds what a station vehicle's detail screen reads: the selected station, the search period, and
 * LiveData for the detail card, the map marker, the date labels, loading and booking state.
 * updateVehicleDetail turns selectedStation and the period into a MeltarioStationVehicleDataModel
 * and date labels. bookVehicle sends the period and bookingOptions to the station repository, then
 * handleBookingResult shows either a confirmation bottom sheet or an error. Planning and URL
 * events are merged into action, so the screen observes one stream of destinations.
 * selectedStation, startDate and endDate are set by callers first; the update and booking steps
 * skip their work while those are null.
 */
package app.ui.action

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.meltario.station.NoArgsDirections
import app.meltario.station.OpenUrlEvent
import analytics.Analytics
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.booking3.CancelBookingRequest
import app.meltario.MeltarioVehicleStation
import app.meltario.PlanningAddress
import app.meltario.station.GoToPlanner
import app.flags.LocationDefaults
import app.card.ui.AppUtils
import base.BaseViewModel
import app.util.formatDate
import chrono.artm.quebec.chronoutils.common.error.ApiException
import chrono.artm.quebec.chronoutils.common.location.Location
import javax.inject.Inject
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.dashboard.MeltarioStationProvider
import app.dashboard.IsMeltarioLinkedUseCase
import app.dashboard.LocationUseCase
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.ErrorType
import app.location.distanceBetween
import utils.createUniqueId

/**
 * Prepares the detail, booking and trip-planning data for the selected Meltario station vehicle.
 */
class MeltarioStationViewModel @Inject constructor(application: Application, meltarioStationDataProvider: MeltarioStationProvider, meltarioDataProvider: IsMeltarioLinkedUseCase, private val locationProvider: LocationUseCase, internal val analytics: Analytics) : BaseViewModel(application) {
    /**
     * Start of the searched period; read by bookVehicle and the date labels, and both bounds must
     * be non-null for either to run.
     */
    public var startDate: Long? = null

    public var endDate: Long? = null

    /**
     * Assigned in the init block, because it is declared without an initializer; its repository
     * carries out the booking call.
     */
    val stationDataProvider: MeltarioStationProvider

    private val dataProvider: IsMeltarioLinkedUseCase

    /**
     * Time pattern for the labels, rendering a time such as 14:05 as 14 h 05.
     */
    private val timeFormat = "HH 'h' mm"

    private val dateFormat = "dd MMMM"

    /**
     * The vehicle all detail, booking and planning work reads; while it is null, no card, marker,
     * booking or planning is produced.
     */
    @JvmField public var selectedStation: MeltarioVehicleStation? = null

    @JvmField public val vehicleDetail: MutableLiveData<MeltarioStationVehicleDataModel> = MutableLiveData<MeltarioStationVehicleDataModel>()

    public val planningLiveData: MutableLiveData<GoToPlanner> = MutableLiveData<GoToPlanner>()

    /**
     * Set to null when the selected vehicle has no location, so no marker can be built for it.
     */
    public val selectedVehicle: MutableLiveData<MeltarioMarkerDataModel?> = MutableLiveData<MeltarioMarkerDataModel?>()

    @JvmField public val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Starts true and only handleFullyBooked turns it off; nothing here turns it back on.
     */
    @JvmField public val bookingEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Stays empty until updateVehicleDetail runs with both startDate and endDate set.
     */
    @JvmField public val searchDateLabel: MutableLiveData<String> = MutableLiveData("")

    @JvmField public val searchDateLabelA11y: MutableLiveData<String> = MutableLiveData("")

    public var bookingOptions: CancelBookingRequest? = null

    /** The car's page (its accessories), as the detail's accessories row asks for it. */
    @JvmField public val openUrlEvent: MutableLiveData<OpenUrlEvent> = MutableLiveData<OpenUrlEvent>()

    /** Where the detail leads (a trip planned to the car, its page), its errors and its loading, under the names the screen reads. */
    val action: LiveData<NoArgsDirections> = MediatorLiveData<NoArgsDirections>().apply {
        // The mediator re-emits whichever source changed last, so a new planning event replaces a
        // pending URL event and vice versa.
        addSource(planningLiveData) { value = it }
        addSource(openUrlEvent) { value = it }
    }
    /**
     * Errors come from the base class's messages, which handleBookingResult also writes to.
     */
    val error: LiveData<Any> get() = messages
    val loading: LiveData<Boolean> get() = loadingState

    /** The vehicle's detail for the period (LoadVehicleDetailLambda). */
    suspend fun loadVehicleDetail(vehicleId: Long, startDateTime: Long, endDateTime: Long) =
        LoadVehicleDetailLambda(this, vehicleId, startDateTime, endDateTime)(this)

    /** A vehicle taken for the whole period: it can't be booked. */
    fun handleFullyBooked() {
        bookingEnabled.value = false
    }

    /**
     * Divides the distanceBetween result by 1000, so 2500 becomes 2.5; the other point is the
     * device location or the default.
     */
    internal suspend fun distanceKm(location: Location): Float {
        return distanceBetween(location, this.getCurrentLocation()) / 1000f
    }

    private suspend fun getCurrentLocation(): Location {
        val it = this.locationProvider.getLocation()
        // Falls back to the default location when none is available, so distance and planning
        // still get coordinates.
        return it ?: LocationDefaults.DEFAULT_LOCATION
    }

    /**
     * Loading is cleared only for a Success or a Failure; any other result leaves it as it was.
     */
    private fun handleBookingResult(result: Result2<*>) {
        if (result is Success) {
            this.loadingState.setValue(false)
            this.showBottomSheet(BottomSheetDataModel(title = this.getString(R.string.meltario_booking_success_label), primaryAction = this.getString(R.string.meltario_view_bookings_label), secondaryAction = this.getString(R.string.meltario_new_booking_label), id = ErrorType.MELTARIO_STATION_BOOKING_CONFIRMED, image = R.drawable.ic_meltario_phone_logo))
        } else {
            if (result is Failure) {
                val throwable = result.throwable
                // API errors go to showApiError; any other throwable gets the generic booking
                // error message.
                if (throwable is ApiException) {
                    val apiException = throwable
                    this.showApiError(apiException)
                } else {
                    this.messages.setValue(ErrorData.MELTARIO_STATION_GENERIC_BOOKING_ERROR)
                }
                this.loadingState.setValue(false)
            }
        }
    }

    internal suspend fun updateVehicleDetail() {
        // Distance is computed before the null check, using the default location when the station
        // or its location is missing.
        val vehicleLocation = this.selectedStation?.location ?: LocationDefaults.DEFAULT_LOCATION
        val distance = this.distanceKm(vehicleLocation)
        val vehicle = this.selectedStation
        if (vehicle != null) {
            val marker: MeltarioMarkerDataModel?
            val location = vehicle.location
            // Without a location, the marker is published as null rather than left at its previous
            // value.
            if (location != null) {
                val id = vehicle.carId
                marker = MeltarioMarkerDataModel(id, createUniqueId(id), location)
            } else {
                marker = null
            }
            this.selectedVehicle.setValue(marker)
            val application = this.getApplication<Application>()
            // The "unknown" text stands in for a missing address, station name or car number.
            val stationName = application.getString(R.string.unknown_information)
            val id = vehicle.carId
            val vehicleBrandFamily = vehicle.brand + " " + vehicle.model
            val address = vehicle.address ?: stationName
            val addressContentDescription = AppUtils.describeVehicleAddress(vehicle, application)
            val planningLabel = vehicle.stationName ?: stationName
            val stationNameContentDescription = AppUtils.describeVehicleStation(vehicle, application)
            val familyLabel = vehicle.brand + " " + vehicle.model
            val modelContentDescription = application.getString(R.string.meltario_vehicle_detail_model_content_description, "${vehicle.brand} ${vehicle.model}")
            val id2 = vehicle.carNo.toString()
            // Replacing the empty string puts a space around every character and trim drops the
            // outer ones, so car number 123 becomes "1 2 3"; a null number shows the unknown text.
            val carNoLabel = vehicle.carNo?.toString()?.replace("", " ")?.trim() ?: stationName
            // Only available accessories are counted for the label and its description, while the
            // detail still receives the full list.
            val accessories = vehicle.accessories.filter { it.isAvailable }
            val availableAccessories = accessories.size.toString()
            val accessoriesContentDescription = application.getString(R.string.meltario_vehicle_detail_accessories_content_description, accessories.size.toString())
            val motorization = vehicle.motorization
            val vehicleType = vehicle.vehicleType
            val distanceLabel = application.getString(R.string.meltario_vehicle_detail_distance, distance)
            val distanceContentDescription = application.getString(R.string.meltario_vehicles_content_description_planner, distance)
            this.vehicleDetail.setValue(MeltarioStationVehicleDataModel(id, id2, vehicleBrandFamily, address, planningLabel, familyLabel, distanceLabel, vehicle.location, motorization, vehicleType, vehicle.accessories, availableAccessories, modelContentDescription, stationNameContentDescription, addressContentDescription, distanceContentDescription, carNoLabel, accessoriesContentDescription))
        }
        // The date labels are rebuilt only when both bounds are set; otherwise they keep their
        // previous text.
        val startDate = this.startDate
        if (startDate != null) {
            val endDate = this.endDate
            if (endDate != null) {
                val dayFrom = startDate.formatDate(this.dateFormat)
                val dayTo = endDate.formatDate(this.dateFormat)
                // The day strings are compared as formatted text; a single day label holds one day
                // and two times, otherwise each day gets its own time.
                if (dayFrom == dayTo) {
                    val startTime = startDate.formatDate(this.timeFormat)
                    val endTime = endDate.formatDate(this.timeFormat)
                    val item = this
                    item.searchDateLabel.setValue(item.getStringWithArgs(R.string.meltario_same_search_date_label, dayFrom, startTime, endTime))
                    item.searchDateLabelA11y.setValue(item.getStringWithArgs(R.string.meltario_same_search_date_label_a11y, dayFrom, startTime, endTime))
                } else {
                    val item2 = this
                    item2.searchDateLabel.setValue(item2.getStringWithArgs(R.string.meltario_diff_search_date_label, dayFrom, startDate.formatDate(item2.timeFormat), dayTo, endDate.formatDate(item2.timeFormat)))
                    item2.searchDateLabelA11y.setValue(item2.getStringWithArgs(R.string.meltario_diff_search_date_label_a11y, dayFrom, startDate.formatDate(item2.timeFormat), dayTo, endDate.formatDate(item2.timeFormat)))
                }
            }
        }
    }

    /**
     * Loading is shown as soon as a station is selected, even if a date then turns out to be
     * missing.
     */
    internal suspend fun bookVehicle() {
        val station = this.selectedStation
        if (station != null) {
            this.loadingState.setValue(true)
            // Without both dates, no request is sent and handleBookingResult never runs.
            if (this.startDate != null && this.endDate != null) {
                this.analytics.logEvent(AnalyticsEvent.MELTARIO_STATION_EXECUTE_BOOKING, *arrayOf<AnalyticParameter>())
                val carId = station.carId
                val startDate2 = this.startDate!!
                val endDate = this.endDate!!
                val bookingOptions = this.bookingOptions
                // The car id, both dates and the booking options are sent through the repository's
                // getStations, and its result decides the success or error shown.
                val result = this.stationDataProvider.meltarioStationRepository.getStations(carId, startDate2, endDate, bookingOptions)
                this.handleBookingResult(result)
            }
        }
    }

    internal suspend fun buildPlanning(): PlanningAddress {
        // Each coordinate comes from its own getCurrentLocation call, so both use the device
        // location or the default.
        return PlanningAddress(this.getString(R.string.planner_default_origin), latitude = this.getCurrentLocation().latitude, longitude = this.getCurrentLocation().longitude)
    }

    init {
        this.stationDataProvider = meltarioStationDataProvider
        this.dataProvider = meltarioDataProvider
    }

    /** Whether the account is linked to the car share, checked before booking. */
    internal val accountLinkChecker: IsMeltarioLinkedUseCase
        get() = dataProvider
}
