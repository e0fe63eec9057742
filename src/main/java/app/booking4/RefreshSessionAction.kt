/*
 * Loads the session through LoadSessionAction on the IO dispatcher, publishes a successful,
 * possibly null, result to the owner's connection state and returns it; failures keep their
 * exception.
 */
package app.booking4

import app.meltario.EvsaTix
import app.result.Failure
import app.result.Result2
import app.result.Success
import kotlinx.coroutines.Dispatchers

class RefreshSessionAction internal constructor(
    private val owner: StatusMonitor
) {
    suspend operator fun invoke(): Result2<EvsaTix?> {
        val result = FlexCalls.runUndispatched(
            context = Dispatchers.IO,
            call = LoadSessionAction(owner)
        )

        return when (result) {
            is Success -> {
                owner.connectionState.tryEmit(result.value)
                Success(result.value)
            }

            is Failure -> {
                // A new Failure carries the same exception to the caller.
                Failure(result.exception)
            }
        }
    }
}
