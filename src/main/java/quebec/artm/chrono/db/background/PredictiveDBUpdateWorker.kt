/*
 * Runs a WorkManager coroutine job that refreshes the traffic database through TrafficDbManager
 * and maps its Success or Failure to a WorkManager result. Unlike the GTFS worker, it logs start,
 * success, retry and failure analytics on every run, with no flag gating them. Each event is
 * tagged with a request id read from input data.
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
import app.dbsync.TrafficDbManager
import logging.AppLogger
import app.result.Failure
import app.result.Success
import scheduling.computeRequestDelay

@Suppress("SpellCheckingInspection")
class PredictiveDBUpdateWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val dbManager: TrafficDbManager,
    private val analytics: AnalyticsTracker,
    private val crashlytics: AppLogger
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // A missing id falls back to a fixed placeholder, so every event still has a request id.
        val dbUpdateRequestId = inputData.getString("PREDICTIVE_DB_UPDATE_REQUEST_ID_KEY") ?: "REQUEST_UNKNOWN_ID"
        // The reception delay is measured before the update starts. It is measured again on
        // success.
        val delay = computeRequestDelay(inputData)
        analytics.logEvent(AnalyticsEvent.PREDICTIVE_DB_UPDATE_WORK_STARTED,
            AnalyticParameter(AnalyticParameterKey.REQUEST_ID, dbUpdateRequestId),
            AnalyticParameter(AnalyticParameterKey.RECEPTION_DELAY, delay),
        )

        val requestResult = dbManager.updateTrafficDatabase()

        return when (requestResult) {
            is Success -> {
                val delay = computeRequestDelay(inputData)
                analytics.logEvent(AnalyticsEvent.PREDICTIVE_DB_UPDATE_WORK_SUCCEED,
                    AnalyticParameter(AnalyticParameterKey.REQUEST_ID, dbUpdateRequestId),
                    AnalyticParameter(AnalyticParameterKey.SUCCESS_DELAY, delay),
                )
                Result.success()
            }

            is Failure -> {
                // runAttemptCount starts at 0, so runs 0 through 4 retry and run 5 fails, for at
                // most six runs.
                if (runAttemptCount < 5) {
                    // Every failed run logs its exception, not only the last one.
                    crashlytics.logError(requestResult.exception)
                    analytics.logEvent(AnalyticsEvent.PREDICTIVE_DB_UPDATE_WORK_RETRIED,
                        AnalyticParameter(AnalyticParameterKey.REQUEST_ID, dbUpdateRequestId),
                    )
                    Result.retry()
                } else {
                    crashlytics.logError(requestResult.exception)
                    analytics.logEvent(AnalyticsEvent.PREDICTIVE_DB_UPDATE_WORK_FAILED,
                        AnalyticParameter(AnalyticParameterKey.REQUEST_ID, dbUpdateRequestId),
                    )

                    // Ends the work for good, so WorkManager schedules no further run of this
                    // request.
                    Result.failure()
                }
            }
        }
    }
}
