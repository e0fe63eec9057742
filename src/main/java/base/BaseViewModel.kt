/*
 * Base for view models: a main-dispatcher coroutine scope that lasts until the view model is
 * cleared, string lookup through the application context, and one-shot bottom-sheet events.
 * showApiError turns an ApiException's error text into a BottomSheetDataModel and passes it to
 * showBottomSheet. showBottomSheet publishes the model through bottomSheetData and then resets it
 * to null.
 */
package base

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.card.ui.AppUtils
import app.error.BookingEvent
import app.error.ChronoDeleteError
import chrono.artm.quebec.chronoutils.common.error.ApiException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import quebec.artm.chrono.ticketing.common.Language
import quebec.artm.chrono.R
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.DisplayBottomSheet
import ui.bottomsheet.ErrorType

/**
 * Provides a coroutine scope on the Main dispatcher tied to view model's lifecycle.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {
    /**
     * Because this is a SupervisorJob, a failing child coroutine does not cancel the scope or its
     * siblings. onCleared cancels it, which ends every coroutine launched from this scope.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    /**
     * Carries sheet requests as one-shot events, so it holds null except while an event is being
     * dispatched.
     */
    val bottomSheetData = MutableLiveData<DisplayBottomSheet?>()
    val messages = MutableLiveData<Any>()

    /**
     * Resolved through the application context, so no activity is needed.
     */
    fun getString(@StringRes resId: Int): String {
        return getApplication<Application>().getString(resId)
    }

    protected fun getString(@StringRes resId: Int, vararg args: Any?): String {
        return getApplication<Application>().getString(resId, *args)
    }

    /** [getString], under the name the car-share booking view model calls it by. */
    fun getString3(@StringRes resId: Int): String = getString(resId)

    /** [getString] with format arguments, under the name the view models call it by. */
    fun getStringWithArgs(@StringRes resId: Int, vararg args: Any?): String = getString(resId, *args)

    fun showApiError(throwable: ApiException) {
        val applicationContext = getApplication<Application>()
        // Nothing is shown when errorText is null.
        throwable.errorText?.let {
            // The primary label comes from the first action, using actionEn when the current
            // language is English and action otherwise, and falls back to generic_close when there
            // are no actions. Its id is the BookingEvent with a matching id, or CLOSE when there
            // is no action or no match. The secondary label and id come from the second action and
            // stay null when there is none.
            showBottomSheet(BottomSheetDataModel(
                    title = it.title,
                    subtitle = it.message,
                    primaryAction = it.actions.firstOrNull()
                    ?.let { action -> if (AppUtils.isCurrentLanguage(Language.ENGLISH)) action.actionEn else action.action }
                            ?: applicationContext.getString(R.string.generic_close),
                    primaryActionId = it.actions.firstOrNull()
                    ?.let { action -> BookingEvent.values().find { event -> event.id == action.id } }
                            ?: BookingEvent.CLOSE,
                    secondaryAction = it.actions.getOrNull(1)
                    ?.let { action -> if (AppUtils.isCurrentLanguage(Language.ENGLISH)) action.actionEn else action.action },
                    secondaryActionId = it.actions.getOrNull(1)
                    ?.let { action -> BookingEvent.values().find { event -> event.id == action.id } },
                    image = if (throwable.errorCode == ChronoDeleteError.MELTARIO_UNAUTHORIZED) {
                        // Only MELTARIO_UNAUTHORIZED gets this image. For example,
                        // MELTARIO_FORBIDDEN maps to the same MELTARIO_NOT_LOGGED id below but
                        // gets the warning image.
                        R.drawable.ic_meltario_phone_logo
                    } else {
                        R.drawable.ic_warning_error
                    },
                    id = when (throwable.errorCode) {
                        // Several error codes collapse onto one ErrorType. Any code not listed
                        // gives UNKNOWN.
                        ChronoDeleteError.MELTARIO_UNAUTHORIZED,
                        ChronoDeleteError.MELTARIO_FORBIDDEN,
                        ChronoDeleteError.MELTARIO_AUTH_IN_PROGRESS -> ErrorType.MELTARIO_NOT_LOGGED
                        ChronoDeleteError.MELTARIO_CANCEL_AND_BOOK_FLEX -> ErrorType.CANCEL_AND_BOOK_FLEX
                        ChronoDeleteError.MELTARIO_VEHICLE_IN_USE_CANCEL_BOOKING -> ErrorType.VEHICLE_IN_USE_CANCEL_BOOKING
                        ChronoDeleteError.MELTARIO_PROVIDER_NOT_FOUND -> ErrorType.VEHICLE_PROVIDER_NOT_FOUND
                        ChronoDeleteError.MELTARIO_PROVIDER_NOT_INITIALIZED,
                        ChronoDeleteError.MELTARIO_CONFIGURATION_ERROR -> ErrorType.MELTARIO_CONFIGURATION_ERROR
                        ChronoDeleteError.MELTARIO_VEHICLE_NOT_AVAILABLE -> ErrorType.VEHICLE_NO_LONGER_AVAILABLE
                        ChronoDeleteError.MELTARIO_STATION_VEHICLE_NOT_AVAILABLE -> ErrorType.MELTARIO_STATION_VEHICLE_NOT_AVAILABLE
                        ChronoDeleteError.MELTARIO_STATION_OVERLAP_NOT_ALLOWED_BOOKING,
                        ChronoDeleteError.MELTARIO_STATION_OVERLAP_NOT_ALLOWED_AUTO_MOD -> ErrorType.MELTARIO_STATION_OVERLAPS_BOOKING
                        ChronoDeleteError.MELTARIO_STATION_TOO_CLOSE_TO_OTHER_BOOKING -> ErrorType.MELTARIO_STATION_TOO_CLOSE_BOOKING
                        ChronoDeleteError.MELTARIO_STATION_BOOKING_UPDATE_NOT_ALLOWED -> ErrorType.MELTARIO_STATION_BOOKING_UPDATE_FAILED
                        ChronoDeleteError.FLEX_BAD_REQUEST -> ErrorType.FLEX_BAD_REQUEST
                        ChronoDeleteError.FLEX_NO_RIGHT -> ErrorType.FLEX_NO_RIGHT
                        ChronoDeleteError.FLEX_UNLOCK_TECHNICAL_PROBLEM -> ErrorType.FLEX_UNLOCK_TECHNICAL_PROBLEM
                        ChronoDeleteError.FLEX_UNLOCK_USER_WRONG_PLATE -> ErrorType.FLEX_UNLOCK_USER_WRONG_PLATE
                        ChronoDeleteError.FLEX_RENTAL_NOT_FOUND -> ErrorType.FLEX_RENTAL_NOT_FOUND
                        else -> ErrorType.UNKNOWN
                    },
            ))
        }
    }

    /**
     * Active observers receive the model synchronously and then null, so an observer attaching
     * later gets null and nothing is replayed. An observer that is inactive at that moment misses
     * the sheet. LiveData.setValue requires the main thread.
     */
    fun showBottomSheet(bottomSheetDataModel: BottomSheetDataModel) {
        bottomSheetData.value = DisplayBottomSheet(bottomSheetDataModel)
        bottomSheetData.value = null
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the SupervisorJob and, with it, every child coroutine.
        coroutineContext.cancel()
    }
}
