/*
 * Builds a cold flow that repeatedly runs FetchTordeZaPositionsAction on the IO dispatcher and
 * emits each successful value, pacing requests by the refresh rate that result carries.
 */
package app.booking4

import app.result.Failure
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit

class PollingSyncAction internal constructor(private val owner: StatusMonitor) {
    // Polls while the owner's scope is active, waiting 10 seconds after a failed request
    operator fun invoke() = flow {
        if (!owner.isActive)
            return@flow
        var response = FlexCalls.runUndispatched(
            context = Dispatchers.IO,
            call = FetchTordeZaPositionsAction(owner = owner),
        )
        while (true) {

            when (response) {
                is Success -> {
                    emit(response.value.value)
                    // refreshRate is in seconds; for example 30 becomes a 30_000 ms pause before
                    // the next request.
                    delay(TimeUnit.SECONDS.toMillis(response.value.refreshRate))
                }

                is Failure -> {
                    delay(10_000)
                }
            }

            // Checked after each wait so that no further request starts once the owner is no
            // longer active.
            if (!owner.isActive)
                return@flow

            response = FlexCalls.runUndispatched(
                context = Dispatchers.IO,
                call = FetchTordeZaPositionsAction(owner = owner),
            )
        }
    }
}
