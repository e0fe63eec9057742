/*
 * While the calling scope stays active, polls FetchEvsaTixLambda on IO every 20 seconds. Each
 * successful status is pushed into the owner's connectionState. A failure skips the update and
 * only waits before the next try.
 */
package app.booking4

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.result.Failure
import app.result.Success

class PollingLoopLambda(private val owner: StatusMonitor) {

    suspend operator fun CoroutineScope.invoke() {
        while (isActive) {
            when (val status = withContext(Dispatchers.IO) { FetchEvsaTixLambda(owner).invoke() }) {
                is Success -> {
                    owner.connectionState.update(status.value)
                    delay(TimeUnit.SECONDS.toMillis(20))
                }
                is Failure -> {
                    delay(TimeUnit.SECONDS.toMillis(20))
                }
            }
        }
    }
}
