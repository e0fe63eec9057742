package app.work

import androidx.work.WorkManager
import javax.inject.Inject
import javax.inject.Named

/**
 * Takes the WorkManager bound under the TransitFareWorkManager name, not an unqualified one.
 */
class TransitFareWorkScheduler @Inject constructor(
    @Named("TransitFareWorkManager")
    val workManager: WorkManager,
)
