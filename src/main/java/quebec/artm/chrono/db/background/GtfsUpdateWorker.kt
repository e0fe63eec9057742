/*
 * Runs a WorkManager coroutine job that updates the GTFS database through GtfsDbLoader and turns
 * the loader's Success or Failure into a WorkManager result. A request id and a Boolean flag are
 * read from the worker's input data. Analytics events and error logs are emitted only when that
 * flag is true. A Failure asks WorkManager to retry a limited number of times before the work is
 * marked failed.
 */
package quebec.artm.chrono.db.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import analytics2.AnalyticsTracker
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey
import app.dbsync.GtfsDbLoader
import logging.AppLogger
import app.result.Failure
import app.result.Success
import scheduling.computeRequestDelay

@Suppress("SpellCheckingInspection")
class GtfsUpdateWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val dbManager: GtfsDbLoader,
    private val analytics: AnalyticsTracker,
    private val crashlytics: AppLogger
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // A missing id falls back to a fixed placeholder, so analytics events always carry some
        // request id.
        val dbUpdateRequestId = inputData.getString("GTFS_UPDATE_REQUEST_ID_KEY") ?: "REQUEST_UNKNOWN_ID"
        // The safe cast means a missing key or a non-Boolean value gives false, which silences all
        // logging below.
        val isFromUserRequest = inputData.keyValueMap["GTFS_UPDATE_IS_BACKGROUND_REQUESTED"] as? Boolean ?: false

        if (isFromUserRequest) {
            // The delay comes from computeRequestDelay on the input data. It is computed again
            // after the update for the success event.
            val delay = computeRequestDelay(inputData)
            analytics.logEvent(AnalyticsEvent.GTFS_UPDATE_WORK_STARTED,
                AnalyticParameter(AnalyticParameterKey.REQUEST_ID, dbUpdateRequestId),
                AnalyticParameter(AnalyticParameterKey.RECEPTION_DELAY, delay),
            )
        }

        // Suspends until the loader finishes. The flag is passed through, so the loader sees the
        // same value that gates logging here.
        val requestResult = dbManager.updateDatabase(isFromUserRequest)

        return when (requestResult) {
            is Success -> {
                if (isFromUserRequest) {
                    val delay = computeRequestDelay(inputData)
                    analytics.logEvent(AnalyticsEvent.GTFS_UPDATE_WORK_SUCCEED,
                        AnalyticParameter(AnalyticParameterKey.REQUEST_ID, dbUpdateRequestId),
                        AnalyticParameter(AnalyticParameterKey.SUCCESS_DELAY, delay),
                    )
                }

                Result.success()
            }

            is Failure -> {
                // runAttemptCount is 0 on the first run, so runs 0, 1 and 2 retry and run 3 fails,
                // for at most four runs in total.
                if (runAttemptCount < 3) {
                    if (isFromUserRequest) {
                        crashlytics.logError(requestResult.exception)
                        analytics.logEvent(AnalyticsEvent.GTFS_UPDATE_WORK_RETRIED,
                            AnalyticParameter(AnalyticParameterKey.REQUEST_ID, dbUpdateRequestId),
                        )
                    }

                    // Asks WorkManager to run this worker again later with a higher
                    // runAttemptCount.
                    Result.retry()
                } else {
                    if (isFromUserRequest) {
                        crashlytics.logError(requestResult.exception)
                        analytics.logEvent(AnalyticsEvent.GTFS_UPDATE_WORK_FAILED,
                            AnalyticParameter(AnalyticParameterKey.REQUEST_ID, dbUpdateRequestId),
                        )
                    }

                    // Ends the work for good: WorkManager does not rerun a request that returned
                    // failure.
                    Result.failure()
                }
            }

        }

    }
}
