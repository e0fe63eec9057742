package app.card.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import stopschedule.ModificationInfo
import quebec.artm.chrono.R
import android.content.res.Resources
import app.data3.Account
import app.data3.Order
import app.model.RouteWrapper
import app.model.StopSearchWrapper
import app.review.prompt.NumericAwareComparator
import app.schedule2.RouteInfo
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.datastore2.ConfigProvider
import app.logging.LogEntry
import app.markerfilter.dao.FeedDao
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.FeedEntity
import retrofit2.Call
import retrofit2.await
import chrono.artm.quebec.chronoapiclient.common.log.LogRequest
import java.util.Locale
import androidx.compose.runtime.livedata.observeAsState
import quebec.artm.chrono.ticketing.common.Language

/**
 * Helpers shared by the app's screens.
 */
object AppUtils {

    /** The status bar's height in pixels (MainActivity keeps the map's header below it); 0 when the system names none. */
    @JvmStatic
    fun getStatusBarHeight(context: android.content.Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** True when the app's current locale is in [language]. */
    @JvmStatic
    fun isCurrentLanguage(language: Language): Boolean = Locale.getDefault().language == language.code

    /** True when the device's own language (the system setting) is [language]. */
    @JvmStatic
    fun isDeviceLanguage(language: Language): Boolean =
        Resources.getSystem().configuration.locales[0].language == language.code

    /** The entry as the backend's log request, with this device's system, model and app version. */
    @JvmStatic
    fun toLogRequest(entry: LogEntry, configProvider: ConfigProvider): LogRequest = LogRequest(
        logId = entry.logId.name,
        message = entry.message,
        exception = entry.exception,
        screenName = entry.screenName,
        os = "android",
        versionApp = configProvider.environment,
        osVersion = Build.VERSION.RELEASE,
        phoneBrand = Build.MANUFACTURER,
        logDate = entry.logDate
    )

    /** A route row of [agency] as a route model (see app.db.ext). */
    @JvmStatic
    fun toRouteModel(route: Order, agency: Account?): RouteWrapper = app.db.ext.toRouteModel(route, agency)

    /**
     * A sorted copy of a list of lines or stops: lines by their number (numbers in numeric order,
     * then names, see NumericAwareComparator), stops by name; other items keep their order.
     */
    @JvmStatic
    fun <T> sortedCopy(items: List<T>): List<T> =
        items.sortedWith { a, b -> if (sortKey(a) == sortKey(b)) 0 else NumericAwareComparator.compareNumericAware(sortKey(a), sortKey(b)) }

    private fun sortKey(item: Any?): String = when (item) {
        is RouteInfo -> item.shortName
        is RouteWrapper -> item.shortName
        is StopSearchWrapper -> item.stop.name + " " + item.route.shortName
        else -> ""
    }

    /** The digits [text] starts with ("10" for "10A"), "" when it starts with none. */
    @JvmStatic
    fun leadingDigits(text: String): String = text.takeWhile { it.isDigit() }

    /** Whether [text] is a whole number that fits an Int ("" is not). */
    @JvmStatic
    fun isNumericString(text: String): Boolean = text.toIntOrNull() != null

    /**
     * How a passage of the real-time feed differs from its schedule: a passage ahead of or behind
     * its planned time shows that time struck through, and says "En avance" or "En retard"; a
     * cancelled trip or a stop not served says so (also as [ModificationInfo.moreInfo]). Null when
     * the passage is as planned.
     */
    @JvmStatic
    fun buildRealTimeStatus(
        context: Context, isRealTime: Boolean, time: String?, countDown: String?, plannedTime: String?,
        isInAdvance: Boolean, isLate: Boolean, isCancel: Boolean, isStopIgnore: Boolean,
    ): ModificationInfo? {
        val moved = isRealTime && plannedTime != null && plannedTime != time
        val text = when {
            isCancel -> context.getString(R.string.realtime_cancelled)
            isStopIgnore -> context.getString(R.string.realtime_stop_not_served)
            isRealTime && isLate -> context.getString(R.string.realtime_late)
            isRealTime && isInAdvance -> context.getString(R.string.realtime_early)
            else -> null
        }
        if (!moved && text == null) return null
        val planned = if (moved) SpannableStringBuilder(plannedTime).apply { setSpan(StrikethroughSpan(), 0, length, 0) } else null
        return ModificationInfo(
            moved, planned, if (moved) context.getString(R.string.realtime_planned_time, plannedTime) else null,
            text != null, text, text, if (isInAdvance && !isCancel && !isStopIgnore) "#F5A623" else "#D0021B",
        ).apply { moreInfo = if (isCancel || isStopIgnore) text else null }
    }

    /**
     * A head sign or direction with its compass points in the app's language: the schedule database
     * names them in French ("Nord", "Sud", "Est", "Ouest"). Null gives "".
     */
    @JvmStatic
    fun localizeCardinal(context: Context, text: String?): String {
        if (text == null) return ""
        val english = context.resources.configuration.locales[0].language == "en"
        if (!english) return text
        return CARDINALS.entries.fold(text) { acc, (fr, en) -> acc.replace(Regex("\\b$fr\\b"), en) }
    }

    /** What accessibility reads for a saved address named [title] in the list, in or out of [editing]. */
    @JvmStatic
    fun formatBookmarkTitle(context: Context, title: String, editing: Boolean): String =
        context.getString(R.string.suggestion_bookmark_name_accessibility, title)

    private val CARDINALS = linkedMapOf("Nord" to "North", "Sud" to "South", "Est" to "East", "Ouest" to "West")

    /** Hides the soft keyboard shown for [view]'s window; a null view does nothing. */
    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows the soft keyboard for [view] if it is hidden, hides it if it is shown. */
    @JvmStatic
    fun toggleKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    private val Language.code: String
        get() = when (this) {
            Language.FRENCH -> "fr"
            Language.ENGLISH -> "en"
        }

    /** [list] with each element that [matcher] accepts replaced by [item]. */
    fun <T> replaceMatching(list: List<T>, item: T, matcher: (T) -> Boolean): List<T> =
        list.map { if (matcher(it)) item else it }

    /** Replaces the stored news feed with [newFeeds]. */
    fun deleteFeedEntities(dao: FeedDao, newFeeds: List<FeedEntity>) {
        dao.deleteAll()
        dao.insertFeeds(newFeeds)
    }

    /** The body of the backend's answer to [call], run off the caller's thread; an HTTP error throws HttpException. */
    suspend fun <T : Any> awaitResult(call: Call<T>): T = call.await()

    // The station car-share screens' texts (booking and vehicle times come in seconds, these take milliseconds).

    /** A booking's start or end as shown, e.g. "12 janv. 14 h 05". */
    @JvmStatic
    fun formatDateTime(context: Context, millis: Long): String =
        java.text.SimpleDateFormat("d MMM HH 'h' mm", Locale.getDefault()).format(java.util.Date(millis))

    /** The same moment as it is read out: the weekday, the day and the month in full, then the time. */
    @JvmStatic
    fun describeBookingDate(context: Context, millis: Long): String =
        java.text.SimpleDateFormat("EEEE d MMMM, HH 'h' mm", Locale.getDefault()).format(java.util.Date(millis))

    @JvmStatic
    fun getDateTimeContentDescription(context: Context, millis: Long): String = describeBookingDate(context, millis)

    /** A booking's station as read out. */
    @JvmStatic
    fun getStationContentDescription(context: Context, station: String, isStarted: Boolean): String = station

    /** Whether the booking has begun (it is then finished rather than cancelled). */
    @JvmStatic
    fun isStarted(booking: app.meltario.MeltarioStationBooking): Boolean =
        booking.current == true || java.util.concurrent.TimeUnit.SECONDS.toMillis(booking.startDate) <= System.currentTimeMillis()

    @JvmStatic
    fun isDetailExpired(detail: app.meltario.MeltarioStationBookingDetail): Boolean =
        java.util.concurrent.TimeUnit.SECONDS.toMillis(detail.startDate) <= System.currentTimeMillis()

    @JvmStatic
    fun describeVehicleAddress(vehicle: app.meltario.MeltarioVehicleStation, context: Context): String =
        context.getString(R.string.meltario_vehicles_content_description_address, vehicle.address ?: context.getString(R.string.unknown_information))

    @JvmStatic
    fun describeVehicleStation(vehicle: app.meltario.MeltarioVehicleStation, context: Context): String =
        vehicle.stationName ?: context.getString(R.string.unknown_information)

    /** A free-floating car's address, as read out ([describeVehicleAddress] for a station's vehicle). */
    @JvmStatic
    fun describeAddress(car: app.meltario.TordeZa, context: Context): String =
        context.getString(R.string.meltario_vehicles_content_description_address, car.address ?: context.getString(R.string.unknown_information))

    /** A free-floating car's charge as shown (its percentage), empty when the car reports none. */
    @JvmStatic
    fun getDisplayCharge(car: app.meltario.TordeZa, context: Context): String =
        car.charge?.let { context.getString(R.string.generic_percent, it) } ?: ""

    /**
     * The plate-number sheet's screen over its view model: the field's and the buttons' states, a typed
     * plate kept as the field's text, submit and close through [app.pritalia.PlateNumberSubmitAction].
     */
    @androidx.compose.runtime.Composable
    fun PlateNumberScreen(viewModel: ui.plate.PlateNumberViewModel) {
        val plateState = viewModel.textFieldStateLive.observeAsState(viewModel.textFieldState.value!!).value
        val buttonState = viewModel.buttonStateLive.observeAsState(viewModel.buttonState.value!!).value
        app.pritalia.PlateNumberScreen(
            plateState, buttonState,
            onValueChange = { viewModel.textFieldState.value = app.ui.components.ValidState(it) },
            onSubmit = app.pritalia.PlateNumberSubmitAction(viewModel, false),
            onClose = app.pritalia.PlateNumberSubmitAction(viewModel, true),
        )
    }
}

/** [AppUtils.hideKeyboard], for the callers that import it as a function. */
fun hideKeyboard(view: View?) = AppUtils.hideKeyboard(view)
