package app.worker

import androidx.work.WorkManager
import javax.inject.Inject

/**
 * Keeps the injected WorkManager in a private property.
 */
class WorkManagerHolder @Inject constructor(
    private val worker: WorkManager
)
