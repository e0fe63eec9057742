/*
 * Routes values collected from flows to one of many view models, stores and a map fragment, with
 * the integer kind choosing both the branch and the type that target is cast to. emit casts each
 * value for its kind and either updates the target itself or hands off to shared helpers
 * (handleBoolean, setText, setFlag, onAuthStateChange), which switch on kind again to choose the
 * target type. The heavier work sits in private methods. handleDbLoading turns database load
 * states into loading and error state. handleStationResult builds vehicle list items, labels and
 * markers. handleMapEvent creates, updates and removes map elements kept in the fragment's marker,
 * circle and polyline caches. Target and kind must always match, since every branch does an
 * unchecked cast of target.
 */
package app.galsatro

import android.app.Application
import android.os.RemoteException
import android.text.format.Formatter

import chrono.artm.quebec.chronoutils.common.error.ApiException
import chrono.artm.quebec.chronoutils.common.location.Location
import chrono.artm.quebec.realm_client.DbLoadingException
import chrono.artm.quebec.realm_client.LowStorageDbLoadingException
import chrono.artm.quebec.realm_client.NoConnectivityDBLoadingException
import chrono.artm.quebec.realm_client.TimeoutLoadingException

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException

import java.io.File
import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.map.MapElementCategory
import quebec.artm.chrono.ui.map.MapElementType
import quebec.artm.chrono.ui.map.genericmap.MapFragment
import quebec.artm.chrono.ui.transportTypes.DbLoadingErrorAction

import a11y.PositionDescriber
import account.AccountReloadTask
import account.AccountSettingsViewModel
import account.AccountViewModel
import account.RetryViewModel
import account.SavedItemsViewModel
import agency.ChronoViewModel
import applifecycle.AppVisibility
import auth.AuthState
import opus.basket.BasketViewModel
import booking.FlexBookingViewModel
import bookingui.BookingBannerState
import config.AppKey
import config.VehicleSearchFilters
import connectivity.ConnectionScreenState
import connectivity.ConnectionViewModel
import countdown.BookingCountDownTimer
import database.RealmDatabase
import dates.DateFormats
import dbload.DbDownloading
import dbload.DbLoadFailed
import dbload.DbLoadState
import dbload.DbLoaded
import dbload.DbUpdating
import dbstatus.DbErrorState
import dbstatus.DbStatusViewModel
import errors.ErrorKind
import fetch.FetchError
import fetch.FetchResult
import fetch.FetchSuccess
import foreground.ForegroundRefreshTask
import foreground.ForegroundRefresher
import links.LinksViewModel
import app.logging.RemoteLogger as EventLogger
import app.logging.ChronoLogEvent as LogEvent
import mapmodel.AddElements
import mapmodel.CategorizedElement
import mapmodel.CategoryVisibilityUpdate
import mapmodel.CenterAndZoom
import mapmodel.CenterOn
import mapmodel.CircleElement
import mapmodel.ClearMap
import mapmodel.ElementRef
import mapmodel.FitBounds
import mapmodel.FitElementsOfType
import mapmodel.FragmentAction
import mapmodel.LineStyle
import app.map.element.MapAction
import mapmodel.MapElement
import mapmodel.MapPadding
import app.map.element.MarkerElement
import mapmodel.PolylineElement
import mapmodel.RemoveElements
import mapmodel.ResetCamera
import mapmodel.ResetZoom
import mapmodel.UnsupportedAction
import mapmodel.UpdateElements
import mapscreen.MapScreenViewModel
import mapscreen.VehicleMarker
import mapstyle.LinePatterns
import app.map.viewmodel.MapUtils
import messages.MessageViewModel
import models.BookingStatus
import models.Characteristic
import models.CharacteristicGroup
import app.meltario.EvsaTix
import models.TransportFilters
import models.Vehicle
import nearby.NearbyLoadTask
import app.nearby.NearbyViewModel
import opus.LoadFailure
import opus.LoadResult
import opus.LoadSuccess
import planner.PlannerSearchTask
import planner.PlannerViewModel
import refresh.RefreshViewModel
import routes.RouteLoadTask
import routes.RouteViewModel
import app.dashboard.SearchViewModel
import session.SessionViewModel
import settings.DisplaySettingsViewModel
import state.StateStore
import state.StoreState
import stops.StopViewModel
import sync.SyncManager
import sync.SyncScheduler
import sync.SyncTask
import text.TextJoiner
import trip.TripViewModel
import vehicleinfo.VehicleTexts
import vehiclelist.VehicleListItem
import vehicles.VehicleSearchViewModel
import kotlinx.coroutines.launch

/**
 * target is untyped and kind is a plain number, so a mismatched pair fails only at the first emit,
 * as a ClassCastException on the target or the value cast; any kind not listed in emit falls
 * through to setText and so needs a SearchViewModel target.
 */
class StateDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : FlowCollector<Any?> {
    /**
     * Each emission is handled synchronously inside the collector. Exceptions from casts or from
     * the map's binder calls propagate out of emit and end the collection.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Any Number is accepted and narrowed to Float, so an Int 3 or a Double 2.5
                // becomes 3.0f or 2.5f before reaching the relay's sink.
                val floatValue = (value as Number).toFloat()
                (target as FloatRelay).sink.update(floatValue)
            }
            1 -> {
                // The emitted value is ignored here; the branch only reads vm.e.a() and calls
                // q0_2.e(vm, true) when that result is not an s0_2.
                val vm = target as z4.q0_2
                if (vm.e.a() !is z4.s0_2) {
                    z4.q0_2.e(vm, true)
                }
            }
            2 -> {
                // Kinds 2, 3, 9, 14, 22 to 25 and 27 all cast the value to a non-null Boolean and
                // let handleBoolean switch on kind again to choose the target type.
                handleBoolean(value as Boolean)
            }
            3 -> {
                handleBoolean(value as Boolean)
            }
            4 -> {
                // Kinds 4 and 18, and every kind not matched above, go through setText with a
                // nullable String.
                setText(value as String?)
            }
            5 -> {
                val state = value as StoreState
                (target as StateStore).latest.set(state)
            }
            6 -> {
                // Kinds 6 and 10 share onAuthStateChange, which picks AccountViewModel for 6 and
                // SessionViewModel otherwise.
                onAuthStateChange(value as AuthState)
            }
            7 -> {
                val it = value as List<Any?>
                val vm = target as SavedItemsViewModel
                // items is stored before the adapter is given the same list, so code that reads
                // vm.items during the submit already sees the new list.
                vm.items = it
                vm.adapter.submit(it)
            }
            8 -> {
                // Kinds 8, 17 and 26 share setFlag with a nullable Boolean; null is passed through
                // unchanged to the first two targets.
                setFlag(value as Boolean?)
            }
            9 -> {
                handleBoolean(value as Boolean)
            }
            10 -> {
                onAuthStateChange(value as AuthState)
            }
            11 -> {
                // Only LoadSuccess and LoadFailure are handled; any other LoadResult subtype
                // leaves the basket untouched.
                val st = value as LoadResult
                if (st is LoadSuccess) {
                    val vm = target as BasketViewModel
                    // The order matters: items must be replaced before refreshItems runs, and
                    // selectItem(0) then picks the first entry of the fresh list.
                    vm.items = st.data as List<Any?>
                    vm.refreshItems()
                    vm.selectItem(0)
                } else if (st is LoadFailure) {
                    val vm = target as BasketViewModel
                    EventLogger.log(vm.logger, LogEvent.OPUS_BASKET_ERROR, null, st.error, 10)
                    vm.showError(ErrorKind.OPUS_GENERIC_ERROR)
                }
            }
            12 -> {
                // The map is searched only for AppKey.ARTM_CHRONO; a missing key sets chronoEntry
                // to null, and a non-String value there fails the cast.
                val map = value as HashMap<*, *>
                (target as ChronoViewModel).chronoEntry = map[AppKey.ARTM_CHRONO] as String?
            }
            13 -> {
                val state = value as EvsaTix?
                val vm = target as FlexBookingViewModel
                // The booking is stored on every emission, even when the banner below is left
                // alone because another booking is selected.
                vm.booking = state
                val a = vm.banner
                val c = vm.hasBooking
                val b = vm.countDown
                // A null booking clears the banner, sets the has-booking holder to false and
                // cancels any running countdown.
                if (state != null) {
                    val id = vm.selectedBookingId
                    // The banner is driven only when no booking is selected or the selected id
                    // matches this booking's id; a different selected id skips all banner and
                    // timer work.
                    if (id == null || id == state.id) {
                        c.k(true)
                        val app = vm.getApplication<Application>()
                        val isInUse = state.status == BookingStatus.IN_USE
                        val isBlocked = state.status == BookingStatus.BLOCKED
                        // Only BLOCKED and IN_USE get a text and an icon; any other status yields
                        // an empty text and a null icon, with both flags false.
                        val text = when (state.status) {
                            BookingStatus.BLOCKED -> app.getString(R.string.meltario_flex_booking_blocked)
                            BookingStatus.IN_USE -> app.getString(R.string.meltario_flex_booking_in_use)
                            else -> ""
                        }
                        val icon = when (state.status) {
                            BookingStatus.BLOCKED -> R.drawable.ic_clock
                            BookingStatus.IN_USE -> R.drawable.ic_turn_right
                            else -> null
                        }
                        val label = vm.countDownLabel

                        // The banner state carries the booking id, both status flags, the icon,
                        // the text and the existing countdown label, built fresh on each emission.
                        a.k(BookingBannerState(state.id, isBlocked, isInUse, icon, text, label))
                        if (state.status == BookingStatus.BLOCKED) {
                            // The remaining time is endTime minus now in milliseconds, clamped at
                            // zero; for example an endTime 30000 ms ahead starts a 30000 ms
                            // countdown, while an endTime already past starts one of 0 ms.
                            val now = System.currentTimeMillis()
                            val c1 = state.endTime - now
                            val c2 = if (c1 < 0L) 0L else c1
                            val s1 = vm.text(R.string.meltario_flex_booking_final_count_down)
                            val c3 = b.timer
                            // Any earlier timer is cancelled before a new one starts, so repeated
                            // BLOCKED emissions never leave two countdowns running against the
                            // same holder b.
                            if (c3 != null) {
                                c3.cancel()
                            }
                            b.timer = null
                            b.timer = BookingCountDownTimer(c2, b, s1).start()
                        } else {
                            val c1 = b.timer
                            if (c1 != null) {
                                c1.cancel()
                                b.timer = null
                            }
                        }
                    }
                } else {
                    a.k(null)
                    c.k(false)
                    val c1 = b.timer
                    if (c1 != null) {
                        c1.cancel()
                        b.timer = null
                    }
                }
            }
            14 -> {
                handleBoolean(value as Boolean)
            }
            15 -> {
                val st = value as FetchResult
                // Kind 15 feeds a vehicle search result to handleStationResult, which casts the
                // target to VehicleSearchViewModel.
                handleStationResult(st)
            }
            16 -> {
                // The whole map replaces entries; it is not merged with earlier values.
                val map = value as HashMap<Any?, Any?>
                (target as LinksViewModel).entries = map
            }
            17 -> {
                setFlag(value as Boolean?)
            }
            18 -> {
                setText(value as String?)
            }
            19 -> {
                val screen = value as AppVisibility
                // Only a switch to FOREGROUND launches a refresh task, and each such emission
                // launches a new one; any other visibility value is ignored.
                if (screen == AppVisibility.FOREGROUND) {
                    val vm = target as ForegroundRefresher
                    vm.launch(block = ForegroundRefreshTask(vm, null))
                }
            }
            20 -> {
                // Kind 20 hands the raw value to handleMapEvent, which needs a MapAction value and
                // a MapFragment target.
                handleMapEvent(value)
            }
            21 -> {
                val response = value as TransportFilters
                val vm = target as MapScreenViewModel
                // Filters are stored first because the loop below reads them back through
                // vm.filters.
                vm.filters = response
                val list = ArrayList<Any?>()
                for (el in vm.elements as List<CategorizedElement>) {
                    // true when the element's category is filtered out
                    val condition = when (el.category) {
                        // Example: with filters.bus false, a BUS element gets condition true and
                        // is added with visibility false.
                        MapElementCategory.TRAIN -> !vm.filters.train
                        MapElementCategory.BUS -> !vm.filters.bus
                        MapElementCategory.METRO -> !vm.filters.metro
                        MapElementCategory.BIXI -> !vm.filters.bixi
                        MapElementCategory.SHUTTLE -> !vm.filters.shuttle
                        MapElementCategory.REM -> !vm.filters.rem
                        else -> true
                    }
                    // Every element is copied into the list with its visibility set, so the update
                    // covers all elements, not only the ones that changed.
                    list.add(CategorizedElement.withVisibility(el, !condition))
                }
                // An update is posted only when vm.elements was non-empty, so an empty element
                // list sends nothing.
                if (!list.isEmpty()) {
                    val update = CategoryVisibilityUpdate(list)
                    vm.categoryUpdates.k(update)
                }
                // Bixi visibility is set on every emission, even when no category update was
                // posted.
                vm.setBixiVisible(vm.filters.bixi)
            }
            22 -> {
                handleBoolean(value as Boolean)
            }
            23 -> {
                handleBoolean(value as Boolean)
            }
            24 -> {
                handleBoolean(value as Boolean)
            }
            25 -> {
                handleBoolean(value as Boolean)
            }
            26 -> {
                setFlag(value as Boolean?)
            }
            27 -> {
                handleBoolean(value as Boolean)
            }
            28 -> {
                // Kind 28 needs a DbStatusViewModel target, which handleDbLoading casts.
                val result = value as DbLoadState
                handleDbLoading(result)
            }
            else -> {
                // Any kind without its own branch goes through setText, whose final branch treats
                // the target as a SearchViewModel.
                setText(value as String?)
            }
        }
    }

    /**
     * Both targets react only to LOGGED_IN and LOGGED_OUT; other auth states are ignored.
     */
    fun onAuthStateChange(state: AuthState) {
        when (kind) {
            6 -> {
                val vm = target as AccountViewModel
                if (state == AuthState.LOGGED_IN || state == AuthState.LOGGED_OUT) {
                    // loaded is cleared before the reload task launches, so the view model is
                    // marked stale before the reload begins.
                    vm.loaded = false
                    vm.launch(block = AccountReloadTask(vm, null))
                }
            }
            else -> {
                // For the session view model the state is only marked as not loaded; nothing is
                // launched here.
                val vm = target as SessionViewModel
                if (state == AuthState.LOGGED_IN || state == AuthState.LOGGED_OUT) {
                    vm.loaded = false
                }
            }
        }
    }

    /**
     * kind picks the target; most branches act only when success is true, while kinds 2, 3 and 14
     * also act on false.
     */
    fun handleBoolean(success: Boolean) {
        when (kind) {
            2 -> {
                val vm = target as SyncManager
                if (success) {
                    val job = vm.job
                    // The previous job, if any, is passed a(null) before a new SyncTask job
                    // replaces vm.job. On false only a(null) is called, and vm.job still holds
                    // that old job.
                    job?.a(null)
                    vm.job = vm.launch(block = SyncTask(vm, null))
                } else {
                    val job = vm.job
                    job?.a(null)
                }
            }
            3 -> {
                // A true value starts the scheduler; a false value only calls a(null) on its
                // current job, if there is one.
                val vm = target as SyncScheduler
                if (success) {
                    vm.start()
                } else {
                    val job = vm.job
                    job?.a(null)
                }
            }
            9 -> {
                if (success) {
                    val vm = target as RetryViewModel
                    // The pending request is retried only while retryPending is set; with no
                    // pending retry a true value does nothing.
                    if (vm.retryPending) {
                        vm.retry(vm.pendingRequest)
                    }
                }
            }
            14 -> {
                val vm = target as ConnectionViewModel
                // initialConnected records only the first value seen; later emissions leave it and
                // update only the screen state.
                if (vm.initialConnected == null) {
                    vm.initialConnected = success
                }
                // If screenState holds null or its connected holder is null, the value is dropped
                // without error.
                val state = vm.screenState.d()
                val s = state as ConnectionScreenState?
                val h = s?.connected
                h?.k(success)
            }
            22 -> {
                if (success) {
                    val vm = target as NearbyViewModel
                    // Both coordinates must be non-zero, so latitude 45.5 with longitude 0.0 skips
                    // the load, as does an unset position of 0.0, 0.0.
                    if (vm.latitude != 0.0 && vm.longitude != 0.0) {
                        vm.launch(block = NearbyLoadTask(vm, null))
                    }
                }
            }
            23 -> {
                if (success) {
                    val vm = target as StopViewModel
                    // A reload happens only when a stop is already selected; with none selected a
                    // true value is ignored.
                    if (vm.selectedStop.d() != null) {
                        vm.reload()
                    }
                }
            }
            24 -> {
                if (success) {
                    val vm = target as RouteViewModel
                    // The route needs a non-empty routeId and a non-null selectedTime; the id,
                    // short name and time read here are handed to a new RouteLoadTask.
                    if (vm.routeId.length > 0) {
                        val a = vm.selectedTime
                        if (a != null) {
                            val s = vm.routeId
                            val l = vm.routeShortName
                            vm.launch(block = RouteLoadTask(vm, s, l, a, null))
                        }
                    }
                }
            }
            25 -> {
                // Kind 25 refreshes on every true value, with no further checks.
                if (success) {
                    (target as RefreshViewModel).refresh()
                }
            }
            else -> {
                // The last branch serves kind 27 and any other kind routed here, casting the
                // target to PlannerViewModel.
                if (success) {
                    val vm = target as PlannerViewModel
                    // A search runs only when both origin and destination are set. loading is set
                    // to true before the task launches, so the UI shows progress from the start.
                    if (vm.origin.d() != null && vm.destination.d() != null) {
                        vm.loading.setValue(true)
                        vm.launch(block = PlannerSearchTask(vm, false, null))
                    }
                }
            }
        }
    }

    fun setText(src: String?) {
        when (kind) {
            4 -> {
                if (src != null) {
                    // A null path leaves the current config in place. Otherwise a builder from
                    // getBaseBuilder is given File(src) through c, and the result of b() replaces
                    // vm.config.
                    val vm = target as RealmDatabase
                    val b = RealmDatabase.getBaseBuilder(vm)
                    b.c(File(src))
                    val r = b.b()

                    vm.config = r
                }
            }
            18 -> {
                if (src != null) {
                    (target as MessageViewModel).message.k(src.replace("\\n", "\n"))
                }
            }
            else -> {
                val vm = target as SearchViewModel
                // A null query is stored as an empty string, so query is never null and hasQuery
                // is given false for both null and "".
                val safeMessage = src ?: ""

                vm.query = safeMessage
                vm.hasQuery.f(safeMessage.length > 0)
            }
        }
    }

    fun setFlag(visible: Boolean?) {
        when (kind) {
            // Kinds 8 and 17 store the nullable flag as it is; only the last branch turns it into
            // a plain Boolean.
            8 -> {
                (target as AccountSettingsViewModel).enabled = visible
            }
            17 -> {
                (target as TripViewModel).enabled = visible
            }
            else -> {
                val vm = target as DisplaySettingsViewModel

                // Only an explicit true checks the setting; both false and null are passed on as
                // false.
                vm.checked.f(visible == true)
            }
        }
    }

    /**
     * Shows or hides the loading and error state for the database, builds the error content for
     * failures, and finishes with the loaded callback.
     */
    private suspend fun handleDbLoading(result: DbLoadState) {
        val vm = target as DbStatusViewModel
        // The loading indicator is shown only while downloading or updating and only when
        // isDatabaseMissing is true; an update running beside an existing database stays hidden.
        vm.loadingVisible.k((result is DbDownloading || result is DbUpdating) && vm.isDatabaseMissing())
        if (result is DbLoadFailed) {
            val e: DbLoadingException? = result.error
            // A failure is shown when there is no database at all, or for low storage even when
            // one exists; other failures with a database present are not shown.
            val showError = vm.isDatabaseMissing() || e is LowStorageDbLoadingException
            vm.errorVisible.k(showError)
            if (showError) {
                val lc = vm.errorState
                val app = vm.getApplication<Application>()
                // Retry is allowed only when a database already exists. For example, low storage
                // with a database present shows the error with allowRetry true, and any failure
                // with no database shows it with allowRetry false.
                val allowRetry = !vm.isDatabaseMissing()
                val error = when (e) {
                    is LowStorageDbLoadingException -> {
                        val title = app.getString(R.string.LowStorageDbLoadingException_title)
                        val size = e.requiredSpace
                        // When requiredSpace is known it is formatted as a short file size into
                        // the message; otherwise the message without a size is used.
                        val message = if (size != null) app.getString(R.string.LowStorageDbLoadingException_message_with_size, Formatter.formatShortFileSize(app, size)) else app.getString(R.string.LowStorageDbLoadingException_message)
                        val subtitle = app.getString(R.string.LowStorageDbLoadingException_free_space_text)
                        // Low storage offers CLEAR_SPACE as its main action and OPEN_FAQ as its
                        // second one.
                        DbErrorState(title, message, subtitle, DbLoadingErrorAction.CLEAR_SPACE, app.getString(R.string.DbLoadingException_more_info), DbLoadingErrorAction.OPEN_FAQ, allowRetry)
                    }
                    is NoConnectivityDBLoadingException -> {
                        val title = app.getString(R.string.noConnectivityDBLoadingException_title)
                        val message = app.getString(R.string.noConnectivityDBLoadingException_message)
                        val subtitle = app.getString(R.string.DbLoadingException_retry)
                        // The no-connectivity error has only a retry action; its second label and
                        // action are null.
                        DbErrorState(title, message, subtitle, DbLoadingErrorAction.RETRY, null, null, allowRetry)
                    }
                    is TimeoutLoadingException -> {
                        val title = app.getString(R.string.GenericDbLoadingException_title)
                        val message = app.getString(R.string.TimeoutDbLoadingException_message)
                        DbErrorState(title, message, app.getString(R.string.DbLoadingException_retry), DbLoadingErrorAction.RETRY, app.getString(R.string.DbLoadingException_contact_us), DbLoadingErrorAction.OPEN_CONTACT_US, allowRetry)
                    }
                    else -> {
                        val title = app.getString(R.string.GenericDbLoadingException_title)
                        val message = app.getString(R.string.GenericDbLoadingException_message)
                        val subtitle = app.getString(R.string.DbLoadingException_retry)
                        DbErrorState(title, message, subtitle, DbLoadingErrorAction.RETRY, app.getString(R.string.DbLoadingException_contact_us), DbLoadingErrorAction.OPEN_CONTACT_US, allowRetry)
                    }
                }
                // The error content is posted only when showError is true; otherwise the last
                // error state stays in place behind the hidden error view.
                lc.k(error)
            }
        } else {
            // Any state other than a failure hides the error, including downloading and updating.
            vm.errorVisible.k(false)
        }
        // onDatabaseLoaded runs after the visibility updates, so the loading and error state for
        // DbLoaded is already set when it is called.
        if (result is DbLoaded) {
            vm.onDatabaseLoaded()
        }
    }

    /**
     * On success it builds list items, the result footer, the date and characteristic labels and
     * the map markers from the same list of distance and vehicle pairs. On error it shows the
     * first error only once.
     */
    private fun handleStationResult(result: FetchResult) {
        when (result) {
            is FetchSuccess -> {
                val vm = target as VehicleSearchViewModel
                val data = result.data as List<*>
                val res = vm.items
                val items = ArrayList<Any?>()
                var index = 0
                for (entry in data) {
                    // Positions are 1-based: the first vehicle gets "1", and index then moves to
                    // that position for the next entry.
                    val position = index + 1
                    val pair = entry as Pair<*, *>
                    val distance = (pair.component1() as Number).toFloat()
                    val vehicle = pair.component2() as Vehicle
                    val app = vm.getApplication<Application>()
                    val unknown = app.getString(R.string.unknown_information)
                    val brand = vehicle.brand
                    val model = vehicle.model
                    // The unknown text is used only when brand and model are both null; when only
                    // one is null, the two are still joined with a space.
                    val name = if (brand == null && model == null) unknown else TextJoiner.join(brand, " ", model)
                    val id = vehicle.id
                    val subtitle = vehicle.subtitle ?: unknown
                    val typeLabel = VehicleTexts.typeLabel(vehicle, app)
                    val description = vehicle.description ?: unknown
                    val energyLabel = VehicleTexts.energyLabel(vehicle, app)
                    val positionText = position.toString()
                    val indexDescription = app.getString(R.string.meltario_vehicles_content_description_index_position, PositionDescriber.describe(app, position, false))
                    val location = vehicle.location
                    // The raw distance is formatted into both the shown distance text and the
                    // planner description, and it is also stored as a number in the item.
                    val distanceText = app.getString(R.string.meltario_vehicle_detail_distance, distance)
                    val plannerDescription = app.getString(R.string.meltario_vehicles_content_description_planner, distance)
                    items.add(VehicleListItem(id, positionText, name, name, subtitle, description, distanceText, distance, location, indexDescription, typeLabel, plannerDescription, energyLabel))
                    index = position
                }
                // The items are posted before the footer, because the footer count is read back
                // from res.d().
                res.k(items)
                vm.noResults.k(data.isEmpty())

                val vehicles = ArrayList<Vehicle>()
                for (entry in data) {
                    vehicles.add((entry as Pair<*, *>).component2() as Vehicle)
                }
                vm.vehicles = vehicles
                val footer = vm.resultCount
                val size = vehicles.size
                // The plural form is chosen by the number of vehicles, while the number formatted
                // into it comes from res.d(), or 0 when that is null.
                val quantity = vm.getApplication<Application>().resources.getQuantityString(R.plurals.meltario_vehicles_found, size)
                val shown = res.d() as List<*>?
                val size2 = if (shown != null) shown.size else 0
                val it2 = String.format(quantity, size2)

                footer.k(it2)

                // The date and characteristic labels are rebuilt only when both startTime and
                // endTime are set; otherwise they keep their earlier values.
                val startTime = vm.startTime
                if (startTime != null) {
                    val start = startTime.toLong()
                    val endTime = vm.endTime
                    if (endTime != null) {
                        val end = endTime.toLong()
                        val firstDate = DateFormats.format(start, vm.datePattern)
                        val lastDate = DateFormats.format(end, vm.datePattern)
                        // Days are compared by their formatted text in datePattern. The same day
                        // gives one date with two times; different days give each date with its
                        // own time.
                        if (firstDate == lastDate) {
                            vm.dateLabel.k(vm.formatString(R.string.meltario_same_search_date_label, firstDate, DateFormats.format(start, vm.timePattern), DateFormats.format(end, vm.timePattern)))
                            vm.dateLabelA11y.k(vm.formatString(R.string.meltario_same_search_date_label_a11y, firstDate, DateFormats.format(start, vm.timePattern), DateFormats.format(end, vm.timePattern)))
                        } else {
                            vm.dateLabel.k(vm.formatString(R.string.meltario_diff_search_date_label, firstDate, DateFormats.format(start, vm.timePattern), lastDate, DateFormats.format(end, vm.timePattern)))
                            vm.dateLabelA11y.k(vm.formatString(R.string.meltario_diff_search_date_label_a11y, firstDate, DateFormats.format(start, vm.timePattern), lastDate, DateFormats.format(end, vm.timePattern)))
                        }
                        // Selected characteristics are collected across all groups in order, so
                        // the first label is the first selected item of the first group that has
                        // one.
                        val groups = (vm.filterRepository.filters as VehicleSearchFilters).characteristics.groups as Iterable<*>
                        val all = ArrayList<Any?>()
                        for (group in groups) {
                            all.addAll((group as CharacteristicGroup).items as Iterable<Any?>)
                        }
                        val selected = ArrayList<Any?>()
                        for (item in all) {
                            if ((item as Characteristic).selected) {
                                selected.add(item)
                            }
                        }
                        val selectedList = selected.toList()
                        val labels = ArrayList<String>()
                        for (item in selectedList) {
                            labels.add((item as Characteristic).label)
                        }
                        val characteristicsLabel = vm.characteristicsLabel
                        val size3 = labels.size
                        // Labels are built by count. 0 gives "". 1 gives the plural form with that
                        // label. 2 gives "first and second", with the second lowercased. More than
                        // 2 gives the first, the second lowercased, and the rest as a count; for
                        // example four labels pass the first, the second lowercased, and "2".
                        val text = if (size3 != 0) {
                            if (size3 != 1) {
                                if (size3 != 2) {
                                    val resources = vm.getApplication<Application>().resources
                                    resources.getQuantityString(R.plurals.meltario_vehicle_characteristics_selected, labels.size, labels.first(), labels.get(1).lowercase(Locale.ROOT), (labels.size - 2).toString())
                                } else {
                                    vm.formatString(R.string.meltario_avalaible_vehicles_characteristics_two, labels.first(), labels.last().lowercase(Locale.ROOT))
                                }
                            } else {
                                vm.getApplication<Application>().resources.getQuantityString(R.plurals.meltario_vehicle_characteristics_selected, labels.size, labels.first())
                            }
                        } else {
                            ""
                        }
                        characteristicsLabel.k(text)
                    }
                }

                // Loading is cleared before the markers are built; it is cleared as well on the
                // error path below.
                vm.setLoading(false)
                val data2 = result.data as List<*>
                val markers = ArrayList<Any?>()
                for (entry in data2) {
                    val vehicle = (entry as Pair<*, *>).component2() as Vehicle
                    val location = vehicle.location
                    // Vehicles with no location get no marker. Each marker carries the view
                    // model's current search times and search location.
                    val newElement = if (location != null) VehicleMarker(vehicle.id, location, vm.startTime, vm.endTime, vm.searchLocation) else null
                    if (newElement != null) {
                        markers.add(newElement)
                    }
                }
                val liveData = vm.markers
                // The markers are posted only when the new list is not equal to the current one,
                // so the same result twice does not redraw the map.
                if (liveData.d() != markers) {
                    liveData.k(markers)
                }
            }
            else -> {
                // Results that are neither FetchSuccess nor FetchError are ignored.
                if (result is FetchError) {
                    val vm = target as VehicleSearchViewModel
                    val validE = result.error
                    // An error is shown only when no vehicles have loaded yet and none has been
                    // shown before. errorShown then stays set, so later failures only clear
                    // loading.
                    if (vm.vehicles == null && !vm.errorShown) {
                        // API errors go to handleApiError; any other error shows the fixed
                        // vehicle-load error.
                        if (validE is ApiException) {
                            vm.handleApiError(validE)
                        } else {
                            vm.error.k(ErrorData.MELTARIO_STATION_LOAD_AVAILABLE_VEHICLE)
                        }
                        vm.errorShown = true
                    }
                    vm.setLoading(false)
                }
            }
        }
    }

    // Drives the map delegates directly through their binder transaction codes.
    private fun handleMapEvent(event: Any?) {
        // Each action type is handled in its own branch; a value that is not a MapAction fails the
        // cast, and an action matching no branch does nothing.
        val a = event as MapAction
        if (a is AddElements) {
            val f = target as MapFragment
            for (el in a.elements as List<MapElement>) {
                if (el is MarkerElement) {
                    // A new options object is filled from the element before the marker is
                    // created; the finished marker is stored under el.id.
                    val o = vf.o_2()
                    val lat = el.location.latitude
                    val lng = el.location.longitude
                    o.a = LatLng(lat, lng)
                    val anchor = el.anchor
                    // Only anchor.vertical is read from the element; the value beside it is fixed
                    // at 0.5f here and again in the update path.
                    o.e = 0.5f
                    o.f = anchor.vertical
                    o.j = el.rotation
                    o.i = el.flat
                    // Example: at zoom 15.5 with visibleWhenZoomed true and alwaysVisible false,
                    // the marker is added hidden; at 16.0 or above it is shown, and alwaysVisible
                    // shows it at any zoom.
                    o.h = (f.currentZoom() >= 16.0f && el.visibleWhenZoomed) || el.alwaysVisible
                    o.d = f.markerIcon(el)
                    o.n = el.zIndex
                    val map = f.googleMap
                    val n: vf.n_2? = try {
                        val b = map.b as uf.j_2
                        val p = b.Q2()
                        of.g_2.c(p, o)
                        val p2 = b.s0(p, 11)
                        val binder = p2.readStrongBinder()
                        // A null binder gives no delegate. Otherwise queryLocalInterface returns a
                        // same-process implementation when there is one, and a proxy built on the
                        // binder when there is not.
                        val m: of.c_2? = if (binder == null) {
                            null
                        } else {
                            val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
                            if (local is of.c_2) {
                                local
                            } else {
                                of.a_2(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 4)
                            }
                        }
                        // The reply parcel is recycled only after the binder has been read from
                        // it.
                        p2.recycle()
                        if (m == null) {
                            null
                        } else {
                            // o.q chooses the wrapper: 1 wraps the delegate in vf.a_2, and any
                            // other value wraps it in vf.n_2.
                            if (o.q == 1) {
                                vf.a_2(m)
                            } else {
                                vf.n_2(m)
                            }
                        }
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    // When no delegate came back, no element is sent and nothing is cached, so
                    // later updates and removals for this id find nothing.
                    if (n != null) {
                        try {
                            val tag = ff.d_2(el)
                            val p = n.a as of.a_2
                            val p2 = p.Q2()
                            of.g_2.d(p2, tag)
                            p.o4(p2, 29)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }
                    if (n != null) {
                        f.markers.put(el.id, n)
                    }
                } else if (el is CircleElement) {
                    val o = vf.h_2()
                    o.a = MapUtils.toLatLng(el.center)
                    o.h = true
                    // The radius value comes from the current zoom, not from the element, and the
                    // update path applies the same rule.
                    o.b = MapUtils.radiusForZoom(f.currentZoom())
                    o.d = el.strokeColor
                    o.e = el.fillColor
                    // The value set here is 0.0f below zoom 14.5 and 5.0f at 14.5 or above; for
                    // example zoom 14.4 gives 0 and zoom 14.5 gives 5.
                    o.c = if (f.currentZoom() < 14.5f) {
                        0.0f
                    } else {
                        5.0f
                    }
                    o.f = el.zIndex
                    val map = f.googleMap
                    val createCircle = try {
                        val p = map.b as uf.j_2
                        val p2 = p.Q2()
                        of.g_2.c(p2, o)
                        val p3 = p.s0(p2, 35)
                        val binder = p3.readStrongBinder()
                        val m: of.m_2? = if (binder == null) {
                            null
                        } else {
                            val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate")
                            if (local is of.m_2) {
                                local
                            } else {
                                of.k_2(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 4)
                            }
                        }
                        p3.recycle()
                        // Unlike the marker path, the circle wrapper is created and cached whether
                        // or not the reply held a binder.
                        vf.g_2(m)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    try {
                        val tag = ff.d_2(el)
                        val p = createCircle.a as of.k_2
                        val p2 = p.Q2()
                        of.g_2.d(p2, tag)
                        p.o4(p2, 23)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    f.circles.put(el.id, createCircle)
                } else if (el is PolylineElement) {
                    val o = vf.r_2()
                    o.c = el.color
                    // Only DASH and DOTED get a pattern; any other style leaves the pattern null.
                    o.k = when (el.style) {
                        LineStyle.DASH -> LinePatterns.dashed
                        LineStyle.DOTED -> LinePatterns.dotted
                        else -> null
                    }
                    // Every point is converted from the element's locations in order and appended,
                    // so the drawn line follows the element's point order.
                    val points = (el.points as Iterable<Location>).map { MapUtils.toLatLng(it) }
                    for (point in points) {
                        o.a.add(point)
                    }
                    o.d = el.width
                    val map = f.googleMap
                    val polyline = try {
                        val p = map.b as uf.j_2
                        val p2 = p.Q2()
                        of.g_2.c(p2, o)
                        val p3 = p.s0(p2, 9)
                        val binder = p3.readStrongBinder()
                        val m: of.f_2? = if (binder == null) {
                            null
                        } else {
                            val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate")
                            if (local is of.f_2) {
                                local
                            } else {
                                of.d_2(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 4)
                            }
                        }
                        p3.recycle()
                        vf.q_2(m)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    try {
                        val tag = ff.d_2(el)
                        val p = polyline.a as of.d_2
                        val p2 = p.Q2()
                        of.g_2.d(p2, tag)
                        p.o4(p2, 27)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    // The fragment's own styling runs after creation and before caching; the
                    // update path runs it too, after its property changes.
                    f.applyPolylineStyle(polyline, el)
                    f.polylines.put(el.id, polyline)
                }
            }
        } else if (a is UpdateElements) {
            val f = target as MapFragment
            for (el in a.elements as List<MapElement>) {
                if (el is MarkerElement) {
                    // Each element is looked up by id in the matching cache; ids with no cached
                    // element are skipped without error.
                    val marker = f.markers.get(el.id) as vf.n_2?
                    if (marker != null) {
                        val lat = el.location.latitude
                        val lng = el.location.longitude
                        val o = LatLng(lat, lng)
                        try {
                            val p = marker.a as of.a_2
                            val p2 = p.Q2()
                            of.g_2.c(p2, o)
                            p.o4(p2, 3)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }

                    // Every property is sent in its own guarded call, so a RemoteException part
                    // way through leaves the earlier properties already applied.
                    if (marker != null) {
                        // Visibility is worked out again with the rule used at creation, so
                        // changes in zoom since then are applied here.
                        val visible = (f.currentZoom() >= 16.0f && el.visibleWhenZoomed) || el.alwaysVisible
                        try {
                            val p = marker.a as of.a_2
                            val p2 = p.Q2()
                            p2.writeInt(if (visible) 1 else 0)
                            p.o4(p2, 14)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }

                    if (marker != null) {
                        val icon = f.markerIcon(el)
                        try {
                            val p = marker.a as of.a_2
                            val p2 = p.Q2()
                            of.g_2.d(p2, icon.a)
                            p.o4(p2, 18)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }

                    if (marker != null) {
                        val flat = el.flat
                        try {
                            val p = marker.a as of.a_2
                            val p2 = p.Q2()
                            p2.writeInt(if (flat) 1 else 0)
                            p.o4(p2, 20)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }

                    if (marker != null) {
                        val ro = el.rotation
                        try {
                            val p = marker.a as of.a_2
                            val p2 = p.Q2()
                            p2.writeFloat(ro)
                            p.o4(p2, 22)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }

                    // The fixed 0.5f is written first and anchor.vertical second, matching the
                    // pair set on the options when the marker was added.
                    if (marker != null) {
                        val anchor = el.anchor
                        val ax = anchor.vertical
                        try {
                            val p = marker.a as of.a_2
                            val p2 = p.Q2()
                            p2.writeFloat(0.5f)
                            p2.writeFloat(ax)
                            p.o4(p2, 19)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }

                    if (marker != null) {
                        val zIndex = el.zIndex
                        try {
                            val p = marker.a as of.a_2
                            val p2 = p.Q2()
                            p2.writeFloat(zIndex)
                            p.o4(p2, 27)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }
                } else if (el is CircleElement) {
                    val circle = f.circles.get(el.id) as vf.g_2?
                    if (circle != null) {
                        val center = MapUtils.toLatLng(el.center)
                        try {
                            val p = circle.a as of.k_2
                            val p2 = p.Q2()
                            of.g_2.c(p2, center)
                            p.o4(p2, 3)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }

                    if (circle != null) {
                        // The radius is recalculated from the current zoom on every update,
                        // whatever the element holds.
                        circle.c(MapUtils.radiusForZoom(f.currentZoom()))
                    }

                    if (circle != null) {
                        val context = f.requireContext()
                        // In this update path, stroke and fill colors are resolved through
                        // ContextCompat as color resource ids before being sent.
                        val color = androidx.core.content.ContextCompat.getColor(context, el.strokeColor)
                        try {
                            val p = circle.a as of.k_2
                            val p2 = p.Q2()
                            p2.writeInt(color)
                            p.o4(p2, 9)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }

                    if (circle != null) {
                        val context = f.requireContext()
                        val color = androidx.core.content.ContextCompat.getColor(context, el.fillColor)
                        try {
                            val p = circle.a as of.k_2
                            val p2 = p.Q2()
                            p2.writeInt(color)
                            p.o4(p2, 11)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }

                    if (circle != null) {
                        // The same zoom rule as at creation: 0.0f below 14.5 and 5.0f at 14.5 or
                        // above.
                        circle.d(if (f.currentZoom() < 14.5f) {
                            0.0f
                        } else {
                            5.0f
                        })
                    }

                    if (circle != null) {
                        val zIndex = el.zIndex
                        try {
                            val p = circle.a as of.k_2
                            val p2 = p.Q2()
                            p2.writeFloat(zIndex)
                            p.o4(p2, 13)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }
                } else if (el is PolylineElement) {
                    val o = f.polylines.get(el.id) as vf.q_2?
                    if (o != null) {
                        val context = f.requireContext()
                        val color = androidx.core.content.ContextCompat.getColor(context, el.color)
                        try {
                            val p = o.a as of.d_2
                            val p2 = p.Q2()
                            p2.writeInt(color)
                            p.o4(p2, 7)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }

                    if (o != null) {
                        // Pattern, points and width are all sent again on each update, so the
                        // cached polyline takes the element's full current shape.
                        val patterns = when (el.style) {
                            LineStyle.DASH -> LinePatterns.dashed
                            LineStyle.DOTED -> LinePatterns.dotted
                            else -> null
                        }
                        try {
                            val p = o.a as of.d_2
                            val p2 = p.Q2()
                            p2.writeTypedList(patterns)
                            p.o4(p2, 25)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }

                    if (o != null) {
                        val points = (el.points as Iterable<Location>).map { MapUtils.toLatLng(it) }
                        try {
                            val p = o.a as of.d_2
                            val p2 = p.Q2()
                            p2.writeTypedList(points)
                            p.o4(p2, 3)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }

                    if (o != null) {
                        val width = el.width
                        try {
                            val p = o.a as of.d_2
                            val p2 = p.Q2()
                            p2.writeFloat(width)
                            p.o4(p2, 9)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }

                    if (o != null) {
                        f.applyPolylineStyle(o, el)
                    }
                }
            }
        } else if (a is RemoveElements) {
            // Each ref names a type and an id, and only the cache for that type is touched.
            val f = target as MapFragment
            for (el in a.elements as List<ElementRef>) {
                val type = el.type
                val id = el.id
                when (type) {
                    MapElementType.MARKER -> {
                        val markers = f.markers
                        val marker = markers.get(id) as vf.n_2?
                        if (marker != null) {
                            try {
                                val p = marker.a as of.a_2
                                p.o4(p.Q2(), 1)
                            } catch (e: RemoteException) {
                                throw RuntimeRemoteException(e)
                            }
                        }
                        // The cache entry is removed even when no delegate was found, so a stale
                        // id never stays behind.
                        markers.remove(id)
                    }
                    MapElementType.CIRCLE -> {
                        val circles = f.circles
                        val circle = circles.get(id) as vf.g_2?
                        if (circle != null) {
                            try {
                                val p = circle.a as of.k_2
                                p.o4(p.Q2(), 1)
                            } catch (e: RemoteException) {
                                throw RuntimeRemoteException(e)
                            }
                        }
                        circles.remove(id)
                    }
                    MapElementType.POLYLINE -> {
                        val polylines = f.polylines
                        val polyline = polylines.get(id) as vf.q_2?
                        if (polyline != null) {
                            try {
                                val p = polyline.a as of.d_2
                                p.o4(p.Q2(), 1)
                            } catch (e: RemoteException) {
                                throw RuntimeRemoteException(e)
                            }
                        }
                        polylines.remove(id)
                    }
                }
            }
        } else if (a is ClearMap) {
            // One call is made on the map itself; all three caches are then emptied so later
            // updates and removals cannot reach elements that were cleared.
            val f = target as MapFragment
            val map = f.googleMap
            try {
                val p = map.b as uf.j_2
                p.o4(p.Q2(), 14)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            f.markers.clear()
            f.circles.clear()
            f.polylines.clear()
        } else if (a is ResetZoom) {
            val f = target as MapFragment
            // Camera changes happen only when canMoveCamera allows them; otherwise the action is
            // dropped, not queued.
            if (f.canMoveCamera()) {
                val map = f.googleMap
                val update = try {
                    val p = com.google.android.gms.maps.CameraUpdateFactory.a
                    // The update is built from the factory binder with a single float 0.0f and is
                    // applied through map.b.
                    ze.r_2.j(p, "CameraUpdateFactory is not initialized")
                    val p2 = p.Q2()
                    p2.writeFloat(0.0f)
                    val p3 = p.s0(p2, 4)
                    val wrapper = ff.b_2.b3(p3.readStrongBinder())
                    p3.recycle()
                    jb.j_2(wrapper)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                map.b(update)
            }
        } else if (a is CenterOn) {
            val f = target as MapFragment
            val loc = a.location
            // The location is converted to a LatLng and written to the factory binder; the update
            // comes back as a binder wrapped before being applied.
            if (f.canMoveCamera()) {
                val map = f.googleMap
                val pt = MapUtils.toLatLng(loc)
                val update = try {
                    val p = com.google.android.gms.maps.CameraUpdateFactory.a
                    ze.r_2.j(p, "CameraUpdateFactory is not initialized")
                    val p2 = p.Q2()
                    of.g_2.c(p2, pt)
                    val p3 = p.s0(p2, 8)
                    val wrapper = ff.b_2.b3(p3.readStrongBinder())
                    p3.recycle()
                    jb.j_2(wrapper)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                map.b(update)
            }
        } else if (a is CenterAndZoom) {
            val f = target as MapFragment
            val loc = a.location
            if (f.canMoveCamera()) {
                val map = f.googleMap
                // This uses the public newLatLngZoom with the action's zoom, under the same
                // canMoveCamera check.
                map.b(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(MapUtils.toLatLng(loc), a.zoom))
            }
        } else if (a is FitBounds) {
            val f = target as MapFragment
            val bounds = a.bounds
            val southWest = bounds.southWest
            val pt1Coord = LatLng(southWest.latitude, southWest.longitude)
            val northEast = bounds.northEast
            val pt2Coord = LatLng(northEast.latitude, northEast.longitude)
            // Bounds are rebuilt from the south-west and north-east corners and passed on with no
            // extra argument. Unlike the camera branches above, there is no canMoveCamera check
            // here.
            f.moveToBounds(LatLngBounds(pt1Coord, pt2Coord), null)
        } else if (a is MapPadding) {
            val f = target as MapFragment
            val map = f.googleMap
            // The top value is passed as it is, and the bottom is raised by a fixed 55; for
            // example a bottom of 100 is sent as 155.
            map.k(a.top, a.bottom + 55)
        } else if (a is ResetCamera) {
            (target as MapFragment).resetCamera()
        } else if (a is FitElementsOfType) {
            val f = target as MapFragment
            // The when covers every MapElementType, so the list is never left unassigned.
            val points: ArrayList<LatLng> = when (a.type) {
                MapElementType.MARKER -> {
                    val markers = MapUtils.valuesOf(f.markers)
                    val list = ArrayList<LatLng>(markers.size)
                    for (marker in markers as ArrayList<vf.n_2>) {
                        // Markers and circles add one point each, the value returned by a().
                        list.add(marker.a())
                    }
                    list
                }
                MapElementType.CIRCLE -> {
                    val circles = MapUtils.valuesOf(f.circles)
                    val list = ArrayList<LatLng>(circles.size)
                    for (circle in circles as ArrayList<vf.g_2>) {
                        list.add(circle.a())
                    }
                    list
                }
                MapElementType.POLYLINE -> {
                    val polylines = MapUtils.valuesOf(f.polylines)
                    val list = ArrayList<LatLng>()
                    for (polyline in polylines as ArrayList<vf.q_2>) {
                        // A polyline adds all of its points, so a long line pulls the fitted area
                        // across its whole length.
                        list.addAll(polyline.a())
                    }
                    list
                }
            }
            // An empty cache gives an empty list, which fitToPoints receives along with the
            // action's padding.
            f.fitToPoints(points, a.padding)
        } else if (a is UnsupportedAction) {
            throw NullPointerException()
        } else if (a is FragmentAction) {
            // Fragment-level actions go to the fragment's static handler with this target.
            MapFragment.handleFragmentAction(target as MapFragment, a)
        }
    }
}
