/*
 * Turns a title, body, tag and delay into a one-time WorkManager request that runs
 * NotificationSchedule. The WorkManager instance is injected under the "TransitFareWorkManager"
 * name.
 */
package app.work

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import quebec.artm.chrono.ticketing.notifications.NotificationSchedule

class TransitFareWorkScheduler @Inject constructor(
    @Named("TransitFareWorkManager")
    val workManager: WorkManager,
) {
    /** The local notification [title]/[body] (NotificationSchedule) in [delayInMinutes] minutes, tagged [tag]. */
    fun scheduleNotification(tag: String, title: String, body: String, delayInMinutes: Long) {
        // The worker reads these values back using the same NotificationSchedule keys.
        val input = Data.Builder()
            .putString(NotificationSchedule.NOTIFICATION_TITLE, title)
            .putString(NotificationSchedule.NOTIFICATION_MESSAGE, body)
            .build()
        // Plain enqueue never replaces earlier requests, so calling twice with one tag schedules
        // two notifications. The tag lets callers cancel them as a group, and a delay of 0 makes
        // the work eligible to run at once.
        workManager.enqueue(
            OneTimeWorkRequest.Builder(NotificationSchedule::class.java)
                .setInitialDelay(delayInMinutes, TimeUnit.MINUTES)
                .setInputData(input)
                .addTag(tag)
                .build()
        )
    }
}
