/*
 * Fetches disruptions for lockId through the owner's network data source on the IO dispatcher and
 * sends the fetched value into the producer channel. A non-Success result sends nothing, and send
 * suspends until the channel accepts the value.
 */
package app.repository

import app.booking4.FetchDisruptionsLambda
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

class NotifyLockSuspendLambda(
    private val owner: DisruptionRepository2,
    private val lockId: String,
    private val callback: ProducerScope<Any?>
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            FetchDisruptionsLambda(owner.networkDisruptionDataSource, lockId)()
        }
        if (result is Success<*>) callback.send(result.value)
    }
}
