package app.transporttypes

import analytics2.AnalyticsTracker
import android.app.Application
import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import app.data2.DbDownloadStartedEvent
import app.data2.DbLoadedEvent
import app.data2.DbLoadingSuccessEvent
import app.data2.ErrorStatus
import app.data2.TransitRepository
import app.dbsync.GtfsDbLoader
import app.logging.RemoteLogger
import base.BaseViewModel
import base.DismissEvent
import base.PrimaryActionEvent
import base.SecondaryActionEvent
import base.ShowDifferentTransportType
import base.UiEvent
import chrono.artm.quebec.realm_client.DbLoadingException
import chrono.artm.quebec.realm_client.LowStorageDbLoadingException
import chrono.artm.quebec.realm_client.NoConnectivityDBLoadingException
import chrono.artm.quebec.realm_client.TimeoutLoadingException
import data.DbLoadingEvent
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.ui.transportTypes.DbLoadingErrorAction

/**
 * The home sheet's transport types tab: the modes whose lines the schedule database holds (each
 * opens its lines), and the schedule database's loading sheet while no database is there yet.
 */
class TransportTypesViewModel(
    application: Application,
    private val transportTypesDataProvider: TransportTypeFilter,
    private val dataService: TransitRepository,
    private val dbManager: GtfsDbLoader,
    @JvmField val analytics: AnalyticsTracker,
    chronoLog: RemoteLogger,
) : BaseViewModel(application) {
    /** The modes with lines, in the list's order (TransportType's). */
    val transportTypes = MutableLiveData<List<TransportType>>()

    /** What the screen does next: tell that the modes changed, or open the FAQ, contact or storage settings. */
    val errorData = MutableLiveData<UiEvent>()

    /** The loading sheet, shown while a database downloads and none is there ([loading]); the error sheet ([visible]) on a failure ([error]). */
    @JvmField val loading = MutableLiveData(false)
    @JvmField val visible = MutableLiveData(false)
    @JvmField val error = MutableLiveData<DbLoadingErrorDataModel?>()

    init {
        launch { transportTypes.value = transportTypesDataProvider.loadAvailableTypes() }
        launch { dataService.getStatus().collect { onDatabaseEvent(it) } }
    }

    private suspend fun onDatabaseEvent(event: DbLoadingEvent) {
        val missing = !dataService.hasGtfsData()
        loading.value = event is DbDownloadStartedEvent && missing
        when (event) {
            is ErrorStatus -> {
                // Low storage is told even when a database is there; other failures only when none is.
                error.value = errorModel(event.exception, allowRetry = !missing)
                visible.value = missing || event.exception is LowStorageDbLoadingException
            }
            is DbLoadedEvent, is DbLoadingSuccessEvent -> {
                visible.value = false
                // A new database may hold other modes: the list is loaded again, and a change told.
                val types = transportTypesDataProvider.loadAvailableTypes()
                if (transportTypes.value != null && transportTypes.value != types) errorData.value = ShowDifferentTransportType()
                transportTypes.value = types
            }
            // Any other step hides the error (the loading sheet follows [loading]).
            else -> visible.value = false
        }
    }

    private fun errorModel(e: DbLoadingException, allowRetry: Boolean): DbLoadingErrorDataModel {
        val app = getApplication<Application>()
        return when (e) {
            is LowStorageDbLoadingException -> DbLoadingErrorDataModel(
                app.getString(R.string.LowStorageDbLoadingException_title),
                e.size?.let { app.getString(R.string.LowStorageDbLoadingException_message_with_size, Formatter.formatShortFileSize(app, it)) }
                    ?: app.getString(R.string.LowStorageDbLoadingException_message),
                app.getString(R.string.LowStorageDbLoadingException_free_space_text), DbLoadingErrorAction.CLEAR_SPACE,
                app.getString(R.string.DbLoadingException_more_info), DbLoadingErrorAction.OPEN_FAQ, allowRetry,
            )
            is NoConnectivityDBLoadingException -> DbLoadingErrorDataModel(
                app.getString(R.string.noConnectivityDBLoadingException_title), app.getString(R.string.noConnectivityDBLoadingException_message),
                app.getString(R.string.DbLoadingException_retry), DbLoadingErrorAction.RETRY, null, null, allowRetry,
            )
            else -> DbLoadingErrorDataModel(
                app.getString(R.string.GenericDbLoadingException_title),
                app.getString(if (e is TimeoutLoadingException) R.string.TimeoutDbLoadingException_message else R.string.GenericDbLoadingException_message),
                app.getString(R.string.DbLoadingException_retry), DbLoadingErrorAction.RETRY,
                app.getString(R.string.DbLoadingException_contact_us), DbLoadingErrorAction.OPEN_CONTACT_US, allowRetry,
            )
        }
    }

    /** What a button of the loading sheet does: retry the download, or open what the screen opens. */
    fun performAction(action: DbLoadingErrorAction?) {
        when (action) {
            // The user's retry is a download in the foreground, as at the start (the worker's
            // retry = true is its background request, whose result the loader does not publish).
            DbLoadingErrorAction.RETRY -> launch { dbManager.updateDatabase(retry = false) }
            DbLoadingErrorAction.OPEN_CONTACT_US -> errorData.value = PrimaryActionEvent.INSTANCE
            DbLoadingErrorAction.OPEN_FAQ -> errorData.value = SecondaryActionEvent.INSTANCE
            DbLoadingErrorAction.CLEAR_SPACE -> errorData.value = DismissEvent.INSTANCE
            null -> Unit
        }
    }
}
