/*
 * Drives the detail screen for one shared car. It keeps the selected car and its booking, turns
 * them into the text, icons and spoken descriptions the view shows, and sends booking and unlock
 * requests to the flex repository. Booking changes arrive through the provider's booking flow.
 * Each change, like each selection or action, ends in updateUiState, which rebuilds detailState
 * from scratch. A car must be chosen through setSelectedCar before anything reaches detailState,
 * because bookings for other car ids are ignored and updateUiState posts nothing without a
 * selected car. Action methods raise and lower the progress flag chosen by actionType around their
 * repository call.
 */
package evsatix

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import base.BaseViewModel
import chrono.artm.quebec.chronoapiclient.data.domain.BookingStatusTimeOutException
import chrono.artm.quebec.chronoutils.common.error.ApiException
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import chrono.artm.quebec.chronoutils.common.location.Location
import app.error.ChronoDeleteError as ApiErrorCode
import app.error.BookingEvent
import app.meltario.EvsaTix
import app.meltario.TordeZa
import app.meltario.PlanningAddress
import app.meltario.PowerType
import app.meltario.ResourceState
import app.dashboard.IsMeltarioLinkedUseCase
import app.dashboard.LocationFlexProvider
import app.dashboard.LocationUseCase
import app.ui.events.Event
import app.ui.events.Idle
import app.ui.events.VehicleUnlocked
import app.flags.LocationDefaults
import app.location.distanceBetween
import kotlinx.coroutines.launch
import app.result.Failure
import app.result.Success
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.meltario.flex.detail.ActionType
import quebec.artm.chrono.ui.error.ErrorData
import app.chrono.support.IconResolver
import app.chrono.support.TimeFormatter
import text.CarTextFormatter
import analytics2.AnalyticsTracker
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.ErrorType

/**
 * The launch-wrapped methods are the view's entry points, and the suspend members are the steps
 * they call. CancelEvsaTixAction and PlanningSubmitAction are handed this model itself, and all of
 * them share the mutable fields below.
 */
class TordeZaDetailViewModel(
    application: Application,
    internal val flexDataProvider: LocationFlexProvider,
    internal val meltarioDataProvider: IsMeltarioLinkedUseCase,
    private val locationProvider: LocationUseCase,
    internal val analytics: AnalyticsTracker,
) : BaseViewModel(application) {

    /**
     * The place chosen for the user, if any. When set, it overrides the phone's position in
     * getCurrentLocation and gives its address to buildOriginPlace.
     */
    var currentLocation: GeoLocation? = null
    /**
     * Picks which progress flag setActionInProgress toggles; while it is null, actions run without
     * any progress shown.
     */
    var actionType: ActionType? = null
    internal var selectedCar: TordeZa? = null
    /**
     * Only ever holds a booking whose carId matches selectedCar, or null once the provider reports
     * no booking.
     */
    internal var booking: EvsaTix? = null
    /**
     * Cleared on the first matching booking and never set back here, so status updates are
     * followed at most once per view model.
     */
    private var firstLoad = true

    /**
     * Replaced whole by updateUiState on each change rather than edited field by field.
     */
    val detailState = MutableLiveData<TordeZaDataModel>()

    val navigationEvents = MutableLiveData<Event>()

    val vehicleDetailState = MutableLiveData<FlexMarkerDataModel?>()

    /**
     * Read by updateUiState to pick the in-progress wording of the primary button.
     */
    val primaryActionInProgress = MutableLiveData(false)

    val secondaryActionInProgress = MutableLiveData(false)

    val isLoading = MutableLiveData(true)

    val refreshEvent = MutableLiveData<Unit>()

    init {
        startCollectBooking()
        // Logged once per view model, when it is created.
        analytics.analyticService
            .logEvent(AnalyticsEvent.MELTARIO_FLEX_CAR_DETAIL_VIEW)
    }

    private fun startCollectBooking() {
        // Runs until the model's scope ends; each value, null included, goes through
        // updateBooking.
        launch {
            flexDataProvider.booking.collect { booking ->
                updateBooking(booking)
            }
        }
    }

    suspend fun finishBooking() {
        // With no car selected, nothing is requested, no flag changes and no event is logged.
        val car = selectedCar ?: return
        setActionInProgress(true)
        val result =
            flexDataProvider.flexRepository.bookFlex(car.carId)
        // On failure, an ApiException is shown with its own message and any other error as the
        // generic booking error; success changes no state here.
        when (result) {
            is Failure -> {
                (result.error as? ApiException)?.let(::showApiError)
                    ?: run { messages.value = ErrorData.MELTARIO_FLEX_BOOKING_ERROR }
            }

            else -> {

            }
        }
        setActionInProgress(false)
        // Logged after the request, whatever its outcome.
        analytics.analyticService
            .logEvent(AnalyticsEvent.MELTARIO_BLOCK_REQUEST)
    }

    /** The car of the screen's arguments, fetched and shown (the fragment's LoadDetailLambda). */
    fun loadCar(carId: Long) = launch { loadDetail(carId) }

    /** The detail's buttons and sheets (the binding's and TordeZaObserver's calls): each runs its step in this model's scope. */
    fun performPrimaryAction() = launch { finishRequest() }

    fun cancelBooking() = launch { CancelEvsaTixAction(this@TordeZaDetailViewModel).execute() }

    fun cancelFlex() = launch { runCancelFlex() }

    fun cancelAndBlockVehicle() = launch { cancelAndBlock() }

    fun finishFlex() = launch { runFinishFlex() }

    /** The distance's link: a trip planned from where the phone is (or the place given) to the car. */
    fun planTrip() = launch { PlanningSubmitAction(this@TordeZaDetailViewModel).submit() }

    /** The plate-number sheet's answer: the reserved car unlocked by its plate where the phone is. */
    fun unlockWithPlate(plate: String) = launch { unlockVehicle(getCurrentLocation(), plate) }

    /**
     * The address text falls back to the default origin string when no place was chosen, while the
     * coordinates come from getCurrentLocation, so from the phone or the default location.
     */
    suspend fun buildOriginPlace(): PlanningAddress =
        PlanningAddress(
            address = currentLocation?.address ?: getString(R.string.planner_default_origin),
            latitude = getCurrentLocation().latitude,
            longitude = getCurrentLocation().longitude,
        )

    suspend fun setSelectedCar(car: TordeZa) {
        selectedCar = car
        updateUiState()
        // Null when the car has no location, so no marker is given for it.
        vehicleDetailState.value = car.location?.let {
            FlexMarkerDataModel(
                carId = car.carId,
                uniqueId = "${car.carId}-86940djvcne9",
                location = it,
                isElectric = car.motorType == PowerType.ELECTRIC,
            )
        }
        // Each call starts another collector on the same booking flow, beside the one started in
        // init. A non-null value goes straight to onBookingUpdated, and null takes the same path
        // as in updateBooking.
        startCollectState()
    }

    private fun startCollectState() {
        launch {
            flexDataProvider.booking.collect { booking ->
                if (booking != null)
                    onBookingUpdated(booking) else updateBooking(null)
            }
        }

    }

    internal suspend fun updateBooking(newBooking: EvsaTix?) {
        if (newBooking != null) onBookingUpdated(newBooking) else {
            booking = null
            updateUiState()
        }
    }

    suspend fun unlockVehicle(location: Location, carCode: String,) {
        setActionInProgress(true)
        // Refreshing after raising the flag lets the primary button show its in-progress wording
        // during the request.
        updateUiState()
        val result = flexDataProvider.flexRepository.lock(location, carCode,)
        when (result) {
            is Success -> {
                navigationEvents.value = VehicleUnlocked()
            }

            is Failure -> {
                // The time-out is tested before the ApiException branch, so that exception type
                // always gets the contact sheet.
                when (val error = result.error) {
                    is BookingStatusTimeOutException -> showUnlockError()
                    is ApiException -> {
                        when (error.errorCode) {
                            // A location refusal sends the Idle event instead of an error message;
                            // every other code, null included, shows the API error.
                            ApiErrorCode.FLEX_UNLOCK_USER_LOCATION -> navigationEvents.value = Idle.INSTANCE
                            null -> showApiError(error)
                            else -> showApiError(error)
                        }
                    }

                    else -> messages.value = ErrorData.MELTARIO_FLEX_UNLOCK_ERROR
                }
            }

            else -> {}
        }
        // The flag is lowered and the screen refreshed after any returned result, success or
        // failure.
        setActionInProgress(false)
        updateUiState()
    }

    private suspend fun observeBookingUpdates(booking: EvsaTix) {
        // Suspends until the update flow completes. Because it is called from inside a
        // booking-flow collector, that collector takes no further values until then.
        flexDataProvider.flexRepository.bookingUpdates(booking)
            .collect { updated ->
                this.booking = updated
                updateUiState()
            }
    }

    internal fun showUnlockError() {
        showBottomSheet(
            BottomSheetDataModel(
                subtitle = getString(R.string.meltario_flex_detail_lock_unlock_error_message),
                primaryAction = getString(R.string.meltario_flex_detail_contact_meltario),
                primaryActionId = BookingEvent.CONTACT_MELTARIO,
                secondaryAction = getString(R.string.generic_close),
                hasClose = true,
                image = R.drawable.ic_warning_error,
                id = ErrorType.UNLOCK_LOCK_FLEX_BOOKING_UNCOMPLETED
            )
        )
    }

    /**
     * The distance from the given point to the current location, divided by 1000 for the kilometre
     * strings.
     */
    private suspend fun getDistanceKm(location: Location) =
        distanceBetween(location, getCurrentLocation()) / 1000

    /**
     * Never null: a chosen place wins, then the provider's position, then the default location.
     */
    internal suspend fun getCurrentLocation(): Location =
        currentLocation?.location ?: locationProvider.getLocation() ?: LocationDefaults.defaultLocation

    private suspend fun onBookingUpdated(updated: EvsaTix) {
        selectedCar?.let { car ->
            if (updated.carId == car.carId) {
                this.booking = updated
                // Status polling is only started for the first booking update of the selected car
                if (firstLoad) {
                    this.firstLoad = false
                    observeBookingUpdates(updated)
                }
            }
        }
        updateUiState()
    }

    internal fun setActionInProgress(inProgress: Boolean) {
        // Only the flag matching actionType moves, so a null actionType makes this a no-op.
        when (actionType) {
            ActionType.PRIMARY -> primaryActionInProgress.value = inProgress
            ActionType.SECONDARY -> secondaryActionInProgress.value = inProgress
            else -> {}
        }
    }

    internal suspend fun updateUiState() {
        // With no selected car, the distance is still computed from the default location, but
        // nothing below runs and detailState keeps its last value.
        val location = selectedCar?.location ?: LocationDefaults.defaultLocation
        val distanceKm =
            getDistanceKm(location)
        selectedCar?.let { car ->
            booking.let { booking ->
                val context = getApplication<Application>()
                // Only the primary flag is read, so a running secondary action does not change any
                // wording here.
                val primaryInProgress = primaryActionInProgress.value ?: false
                // A missing booking is treated as NOT_STARTED, which gives the booking wording; a
                // reserved (BLOCKED) car gets the unlock and cancel wording.
                val status = booking?.status ?: ResourceState.NOT_STARTED
                val defaultString = context.getString(R.string.unknown_information)

                val id = car.carId
                val title = CarTextFormatter.formatVehicleTitle(car, context)
                val address = car.address ?: defaultString
                val fuelType = CarTextFormatter.getFuelTypeLabel(car, context)
                val modelType =
                    car.modelType?.let { CarTextFormatter.modelTypeName(it) } ?: defaultString
                val distance = context.getString(R.string.flex_detail_distance, distanceKm)

                val lastUse = CarTextFormatter.getLastUseText(car, context, status)
                // The unknown-information string is used only for the spoken text. detailState
                // gets the raw lastUse as lastUsed, which may be null.
                val lastUseText = TimeFormatter.replaceDayAndMonthNames(context, lastUse ?: defaultString)
                val charge = car.charge
                val chargeSpeech = context.getString(R.string.generic_percent, charge)
                val chargeText = CarTextFormatter.getDisplayCharge(car, context)
                // A charge is shown only when the car reports one and is electric.
                val isElectric = charge != null && car.motorType == PowerType.ELECTRIC
                // A null charge stays null and is passed to batteryIconRes as is.
                val chargePercent = charge?.div(100)
                val chargeIcon = IconResolver.batteryIconRes(chargePercent)

                val alertIcon = if (booking?.hasNotification == true) {
                    R.drawable.ic_alert_full
                } else {
                    R.drawable.ic_alert_empty
                }
                val carNoSpeech = car.carNo
                val carNoText = car.carNo.toString()
                // Because a missing booking counts as NOT_STARTED, isStarted is true only when a
                // booking exists in another state. For example, IN_USE makes both isStarted and
                // isInUse true, while BLOCKED makes only isStarted true.
                val isStarted = status != ResourceState.NOT_STARTED
                val isInUse = status == ResourceState.IN_USE


                val titleSpeech =
                    context.getString(R.string.flex_item_content_description_vehicle, title, car.address)
                val subtitleSpeech = CarTextFormatter.describeAddress(car, context)
                val plannerSpeech =
                    context.getString(R.string.flex_item_content_description_planner, distanceKm)
                val lastUseSpeech =
                    context.getString(R.string.flex_detail_content_description_last_used, lastUseText)
                val motorlTypeContent = context.getString(
                    R.string.flex_detail_content_description_motor_type,
                    CarTextFormatter.getFuelTypeLabel(car, context),
                )
                val modelTypeSpeech = car.modelType?.let { CarTextFormatter.modelTypeName(it) } ?: defaultString
                val modelTypeContent = context.getString(
                    R.string.flex_detail_content_description_model_type,
                    modelTypeSpeech,
                )
                val noVehicleSpeech = context.getString(
                    R.string.flex_detail_content_description_no_vehicle,
                    carNoSpeech,
                )

                // Only BLOCKED and IN_USE have in-progress variants. Every other state shows
                // the booking label.
                val primaryText = when (status) {
                    ResourceState.BLOCKED -> context.getString(
                        if (primaryInProgress) R.string.meltario_flex_unlock_booking_in_progres_button else R.string.meltario_flex_unlock_booking_button,
                    )
                    ResourceState.IN_USE -> if (primaryInProgress) context.getString(
                        R.string.meltario_flex_finish_booking_in_progress_button,
                    ) else context.getString(R.string.meltario_flex_finish_booking_button)
                    else -> context.getString(R.string.meltario_flex_booking_button_to_book)
                }

                // Empty for every state but BLOCKED. For example, IN_USE shows a finish button
                // with no second action.
                val secondaryText = when (status) {
                    ResourceState.BLOCKED -> context.getString(R.string.meltario_flex_cancel_booking_button)
                    else -> ""
                }
                // Example: a BLOCKED booking with actionType PRIMARY during unlockVehicle gives
                // the unlock in-progress label, the cancel label, bookingInProgress true and inUse
                // false.
                detailState.value = TordeZaDataModel(
                    carId = id,
                    model = title,
                    address = address,
                    motorType = fuelType,
                    modelType = modelType,
                    distance = distance,
                    hasCharge = isElectric,
                    lastUsed = lastUse,
                    chargeContentDescription = chargeSpeech,
                    chargeIcon = chargeIcon,
                    carNo = carNoText,
                    inUse = isInUse,
                    bookingInProgress = isStarted,
                    actionPrimary = primaryText,
                    actionSecondary = secondaryText,
                    alertIcon = alertIcon,
                    modelContentDescription = titleSpeech,
                    addressContentDescription = subtitleSpeech,
                    displayedDistanceContentDescription = plannerSpeech,
                    charge = chargeText,
                    lastUsedContentDescription = lastUseSpeech,
                    motorTypeContentDescription = motorlTypeContent,
                    modelTypeContentDescription = modelTypeContent,
                    carNoContentDescription = noVehicleSpeech,
                )
            }
        }

    }

}
