/*
 * Decides whether the local GTFS Realm database must be replaced, then downloads, extracts and
 * records a new one. updateDatabase is the entry point: it returns early when the first event on
 * the status flow is a load or download event, and otherwise asks checkVersion to compare the
 * remote version with the file and model versions stored in shared preferences. A mismatch, or a
 * stored match whose local data fails isDatabaseCurrent, leads to downloadDatabase and then
 * extractDatabase, which writes the new versions to preferences only after the extracted data is
 * confirmed present. reportDownloadResult then publishes the outcome and status, but only for
 * non-retry calls.
 */
package app.dbsync

import android.content.Context
import app.analytics.AnalyticsEvent
import app.data2.DbDownloadStartedEvent
import app.data2.DbLoadedEvent
import app.data2.DbLoadingSuccessEvent
import app.data2.ErrorStatus
import app.data2.TransitRepository
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import app.repository.GtfsDbRepository
import app.result.Failure
import app.result.Result2
import app.result.Success
import analytics2.AnalyticsTracker
import chrono.artm.quebec.chronoapiclient.data.rest.response.DBVersion
import chrono.artm.quebec.chronoutils.common.NoConnectivityException
import chrono.artm.quebec.realm_client.DbLoadingException
import chrono.artm.quebec.realm_client.GenericErrorDbLoadingException
import chrono.artm.quebec.realm_client.NoConnectivityDBLoadingException
import chrono.artm.quebec.realm_client.TimeoutLoadingException
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import quebec.artm.chrono.db.RealmDbType

// GTFS db loading. Note that if remote db loading fails, existing db
// version is unchanged.
class GtfsDbLoader @Inject constructor(
    context: Context,
    val gtfsDbRepository: GtfsDbRepository,
    val dataService: TransitRepository,
    val customDownloadManager: BookingRepository,
    val dbExtractor: DbExtractor,
    val chronoLog: RemoteLogger,
    val analytics: AnalyticsTracker,
) {

    /**
     * Holds the file and model versions of the last successfully extracted database; both read as
     * DEFAULT_VALUE until the first success.
     */
    val preferences = context.getSharedPreferences("REALM_PREF_NAME", Context.MODE_PRIVATE)
    val events = dataService.realmGtfsRepository.events
    /**
     * 30 000 ms; applied only when the local database is not current (see updateDatabase).
     */
    val timeoutMillis = 30 * 1000L

    /**
     * Returns true when the database is NOT current, meaning checkVersion should download even
     * though the stored versions match the remote ones.
     */
    suspend fun verifyDatabase() =
        isDatabaseCurrent().also {
            if (!it) {
                // we update the db but version equal flow is done because
                // the db is invalid
                chronoLog.log(
                    ChronoLogEvent.INVALID_DATABASE_BETA,
                    "Database is not valid, but version was current",
                )
            }
        }.let { !it }

    /**
     * Success(true) from the early return means another load or download event was already seen,
     * so no version check, status update or result report happens.
     */
    suspend fun updateDatabase(retry: Boolean): Result2<*> =
        when {
            prepareDatabase() -> Success(true)
            else -> {
                // Status is set before the version check starts.
                dataService.updateStatus(DbLoadedEvent)
                analytics.logEvent(AnalyticsEvent.GTFS_BG_GET_INFO)
                when {
                    // A current local database gets no time limit; otherwise the check plus
                    // download and extraction must finish within timeoutMillis or the call yields
                    // Failure(TimeoutLoadingException).
                    isDatabaseCurrent() -> checkVersion(retry)
                    else -> try {
                        withTimeout(timeoutMillis) {
                            checkVersion(retry)
                        }
                    } catch (e: TimeoutCancellationException) {
                        Failure(TimeoutLoadingException)
                    }
                }.also { r ->
                    reportDownloadResult(retry, r is Success, (r as? Failure)?.error)
                }
            }
        }

    /**
     * Success(false) means nothing was downloaded because the stored versions match and the data
     * is current; other results come from downloadDatabase or the version fetch.
     */
    suspend fun checkVersion(retry: Boolean): Result2<*> {
        val result = gtfsDbRepository.fetchRemoteDbVersion()

        return when (result) {
            is Success -> {
                result.data.let { version ->
                    when {
                        // Both stored versions must equal the remote ones; with no stored values
                        // each reads 0, so a first run downloads unless the remote reports 0 for
                        // both.
                        preferences.getInt("FILE_VERSION_KEY", DEFAULT_VALUE) == version.fileVersion &&
                            preferences.getInt("MODEFL_VERSION_KEY", DEFAULT_VALUE) == version.modelVersion -> {
                            when {
                                verifyDatabase() -> downloadDatabase(version = version, retry = retry)
                                else ->
                                    analytics
                                        .logEvent(AnalyticsEvent.GTFS_BG_VERSION_IS_UP_TO_DATE)
                                        .run { Success(false) }
                            }
                        }
                        else -> downloadDatabase(version = version, retry = retry)
                    }
                }
            }
            is Failure -> {
                // Connectivity failures are mapped to the loading-specific exception so
                // reportDownloadResult keeps that type; other errors pass through unchanged.
                analytics.logEvent(AnalyticsEvent.GTFS_BG_DOWNLOAD_ERROR_VERSION).let {
                    Failure(
                        when (val e = result.error) {
                            is NoConnectivityException -> NoConnectivityDBLoadingException
                            else -> e
                        },
                    )
                }
            }
        }
    }

    suspend fun downloadDatabase(
        version: DBVersion,
        retry: Boolean,
    ): Result2<*> {
        // Retries do not announce a new download start, so the status keeps whatever a previous
        // attempt set.
        when (retry) {
            true -> Unit
            false -> dataService.updateStatus(DbDownloadStartedEvent)
        }

        analytics.logEvent(AnalyticsEvent.GTFS_BG_DOWNLOAD_STARTED)
        // An extraction failure logs its specific event and then also GTFS_BG_DOWNLOAD_ERROR in
        // the also block below.
        return customDownloadManager
            .loadGtfs(url = version.fileUrl, file = version.file)
            .let { result ->
                when (result) {
                    is Success -> extractDatabase(version = version)
                    is Failure -> analytics
                        .logEvent(AnalyticsEvent.GTFS_BG_DOWNLOAD_ERROR_NETWORK)
                        .run { result }
                }
            }.also { r ->
                when (r) {
                    is Success -> analytics.logEvent(AnalyticsEvent.GTFS_BG_DOWNLOAD_SUCCESS)
                    else -> analytics.logEvent(AnalyticsEvent.GTFS_BG_DOWNLOAD_ERROR)
                }
            }
    }

    /**
     * The Realm file name embeds both versions, e.g. model 14 and file 3 give rtm_gtfs_14_3.
     */
    suspend fun extractDatabase(version: DBVersion): Result2<*> =
        "rtm_gtfs_${version.modelVersion}_${version.fileVersion}".let { fileName ->
            dbExtractor.copyDb(archiveName = "initial_db.zip", resultFile = version.file, dbName = fileName, type = RealmDbType.GTFS)
                .let { result ->
                    when (result) {
                        is Success ->
                            when (dataService.hasGtfsData()) {
                                // A copy that succeeds but leaves no GTFS data is treated as
                                // corrupted and the stored versions stay untouched.
                                false -> analytics
                                    .logEvent(AnalyticsEvent.GTFS_BG_DOWNLOAD_ERROR_BD_CORRUPTED)
                                    .run { Failure(RuntimeException("Could not initialize database")) }
                                else -> run {
                                    // Versions are saved only here, after the data check, so every
                                    // failure path keeps the previous versions and the next check
                                    // retries the download.
                                    preferences.edit().putInt("FILE_VERSION_KEY", version.fileVersion).apply()
                                    preferences.edit().putInt("MODEFL_VERSION_KEY", version.modelVersion).apply()
                                    result
                                }
                            }
                        is Failure -> analytics.logEvent(AnalyticsEvent.GTFS_BG_DOWNLOAD_ERROR_ZIP_EXTRACTION).run { result }
                    }
                }
        }

    // 14 is the GTFS model version this build expects
    suspend fun isDatabaseCurrent() =
        dataService.hasGtfsData() && 14 ==
            preferences.getInt("MODEFL_VERSION_KEY", DEFAULT_VALUE)

    /**
     * Each first() collects the flow again, so the second comparison reads a fresh first value
     * rather than the one already checked.
     */
    suspend fun prepareDatabase(): Boolean {
        return when {
            events.first() == DbLoadedEvent -> true
            else -> events.first() == DbDownloadStartedEvent
        }
    }

    suspend fun reportDownloadResult(
        retry: Boolean,
        success: Boolean,
        error: Throwable?,
    ) {
        when (retry) {
            false -> {
                // Even a successful result is reported as false unless the database is current by
                // model version and data presence.
                val isSuccessResult = isDatabaseCurrent() && success
                dataService.realmGtfsRepository.mutableEvents.tryEmit(isSuccessResult)

                // A non-null error sets an error status and logs the original throwable; without
                // one the status becomes DbLoadingSuccessEvent, including the up-to-date
                // Success(false) case.
                error?.let {
                    // DbLoadingException subtypes pass through as-is; anything not listed becomes
                    // the generic loading error.
                    val type = when (it) {
                        is NoConnectivityException -> NoConnectivityDBLoadingException
                        is DbLoadingException -> it
                        else -> GenericErrorDbLoadingException
                    }
                    dataService.updateStatus(ErrorStatus(exception = type))
                    chronoLog.log(ChronoLogEvent.DOWNLOAD_GTFS_BETA, "Error while downloading gtfs bd", it)
                } ?: dataService.updateStatus(DbLoadingSuccessEvent)
            }
            // Retries publish nothing, leaving event emission and status to the caller.
            true -> Unit
        }
    }

    companion object {
        /**
         * Fallback for missing version preferences.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
