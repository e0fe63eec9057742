/*
 * Turns the fused client's callback-based last-location task into a CompletableDeferred that
 * callers can await. Both listeners complete it on the main thread, and a missing location, a task
 * failure or a permission error all give null instead of an exception.
 */
package location

import chrono.artm.quebec.chronoutils.common.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.TaskExecutors
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred

class FusedLocationProvider @Inject constructor(private val fusedLocationProviderClient: FusedLocationProviderClient): LocationProvider {
    override fun getLastLocation(): CompletableDeferred<Location?> {
        val completable = CompletableDeferred<Location?>()
        // Reading `lastLocation` can throw a SecurityException at once, before any listener is
        // attached, so the call sits inside this try.
        try {
            fusedLocationProviderClient.lastLocation
                .addOnFailureListener(TaskExecutors.MAIN_THREAD) { completable.complete(null) }
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, FunctionSuccessListener { completable.complete(it?.let { Location(it) }) })
        } catch (ex: SecurityException) {
            // Location permission missing: resolve without a location
            completable.complete(null)
        }
        return completable
    }

}
