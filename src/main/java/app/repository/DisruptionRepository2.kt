package app.repository

import app.booking4.RealtimeClientHolder
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class DisruptionRepository2 @Inject constructor(private val networkDisruptionDataSource: RealtimeClientHolder) :
    CoroutineScope {
    /**
     * This is a getter, so a new SupervisorJob is made on every access, not once.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /**
     * The disruptions of agency [agencyId] (its code), fetched now and every 20 seconds while the
     * channel is open; null when a fetch fails. Cancelling the channel stops the polling.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getDisruptions(agencyId: String): ReceiveChannel<List<*>?> = produce {
        while (true) {
            send(
                try {
                    networkDisruptionDataSource.realtimeApi.getDisruptionsForAgency(agencyId).await().response.data
                } catch (e: Exception) {
                    null
                }
            )
            delay(TimeUnit.SECONDS.toMillis(20))
        }
    }
}
