package app.worker

import androidx.work.WorkManager
import javax.inject.Inject

/**
 * Keeps the injected WorkManager (PredictiveDbScheduleLambda enqueues the predictive database update on it).
 */
class WorkManagerHolder @Inject constructor(
    val workManager: WorkManager
)
