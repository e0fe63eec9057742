/*
 * Polls bookings every 30 seconds while the scope is active and offers each result to the owner's
 * refreshChannel.
 */
package app.booking4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class StatusPollingLoop(private val owner: StationRepository) {

    suspend operator fun invoke(scope: CoroutineScope) {
        while(scope.isActive) {
            val collection = withContext(Dispatchers.IO) {
                FetchBookingsLambda(owner)()
            }
            // trySend does not suspend, so a result the channel cannot accept is dropped.
            owner.refreshChannel.trySend(collection)
            // Wait 30 seconds before polling again
            delay(30000L)
        }
    }
}
