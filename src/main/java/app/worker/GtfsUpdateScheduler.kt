/*
 * Enqueues one GTFS update job under a fixed unique name and replaces any earlier one. Background
 * requests get this instance's random delay plus battery and roaming constraints. Foreground
 * requests run with neither. The request ID, reception time, delay and background flag go to the
 * worker as input data.
 */
package app.worker

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import quebec.artm.chrono.db.background.GtfsUpdateWorker

class GtfsUpdateScheduler @Inject constructor(
    private val worker: WorkManager
) {
    // Random delay of up to 15 minutes, only applied to background requests
    private val initialDelay = Random.nextLong(0, TimeUnit.MINUTES.toMillis(15))

    fun enqueue(
        requestId: String,
        isBackground: Boolean
    ) {
        val delay = if (isBackground) initialDelay else 0

        val now = System.currentTimeMillis()
        
        val constraints = Constraints.Builder().run {
            if (isBackground) {
                setRequiresBatteryNotLow(true)
                setRequiredNetworkType(NetworkType.NOT_ROAMING)
            }

            build()
        }
        
        val workRequest = OneTimeWorkRequest.Builder(GtfsUpdateWorker::class.java).apply {
            setConstraints(constraints)
            // On retry, waits start at 120 seconds and double on each further attempt.
            setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 120, TimeUnit.SECONDS)
            setInitialDelay(delay, TimeUnit.MILLISECONDS)
            setInputData(
                workDataOf(
                    "GTFS_UPDATE_REQUEST_ID_KEY" to requestId,
                    "REQUEST_RECEPTION_TIME_KEY" to now,
                    "INITIAL_DELAY_KEY" to initialDelay,
                    "GTFS_UPDATE_IS_BACKGROUND_REQUESTED" to isBackground
                )
            )
        }.build()

        // REPLACE cancels any queued or running update with this name, so only the latest
        // request's data survives.
        worker.enqueueUniqueWork("GTFS_UPDATE_UNIQUE_WORK_NAME", ExistingWorkPolicy.REPLACE, listOf(workRequest))
    }
}
