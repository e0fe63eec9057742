/*
 * Runs three startup tasks concurrently in the given scope: saving language settings, a
 * confirmation check, and a notifyAppOpening call with a time limit. It waits for all three, then
 * enqueues a one-time predictive database update work request. The work is unique by name and
 * replaces any earlier request with that name. If an awaited task throws, including on timeout,
 * the exception propagates and no work is enqueued.
 */
package app.main

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout
import quebec.artm.chrono.db.background.PredictiveDBUpdateWorker

internal class PredictiveDbScheduleLambda(private val viewModel: MainViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bookmarkLoadingJob = scope.async { LanguageSettingsSaver(viewModel).save() }
        val routeLoadingJob = scope.async { ConfirmationChecker(viewModel).check() }
        val profileDataProviderRequestJob = scope.async {
            // withTimeout throws TimeoutCancellationException after 10000 ms, and the await below
            // rethrows it.
            withTimeout(viewModel.timeoutMillis) {
                viewModel.profileDataProvider.notifyAppOpening()
            }
        }
        // The order of the awaits does not change the outcome. Scheduling starts only after all
        // three jobs have completed.
        routeLoadingJob.await()
        bookmarkLoadingJob.await()
        profileDataProviderRequestJob.await()
        // The worker runs only when the battery is not low and the network is not roaming. Retries
        // back off exponentially starting from one minute.
        val predictiveDbWorkRequest =
            OneTimeWorkRequest.Builder(PredictiveDBUpdateWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiresBatteryNotLow(true)
                        .setRequiredNetworkType(NetworkType.NOT_ROAMING)
                        .build()
                )
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    1,
                    TimeUnit.MINUTES
                ).setInputData(
                    workDataOf(
                        "PREDICTIVE_DB_UPDATE_REQUEST_ID_KEY" to "",
                        "REQUEST_RECEPTION_TIME_KEY" to System.currentTimeMillis()
                    )
                ).build()
        // REPLACE cancels any pending or running work under this name, so each invocation leaves
        // just the newest request.
        viewModel.predictiveDBUpdateWorkManager.workManager.enqueueUniqueWork(
            "predictive_db_background_loading",
            ExistingWorkPolicy.REPLACE,
            predictiveDbWorkRequest
        )
    }
}
