/*
 * Shows the quinary floating action button unless the first value of the NFC reading activation
 * config flag is false.
 */
package app.main

import app.config.ConfigKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import quebec.artm.chrono.ui.main.MainActivity

internal class NfcActivationLambda(private val activity: MainActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // first() suspends until the flow emits once, then stops collecting.
        if (activity.configRepository.observe<Boolean>(ConfigKey.CHRONO_NFC_READING_ACTIVATE)
                .first() != false
        ) {
            activity.binding.fabQuinary.show()
        }
    }
}
