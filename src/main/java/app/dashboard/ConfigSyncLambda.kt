/*
 * When invoked, asks the owning view model to reload its communications.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

class ConfigSyncLambda(
    private val owner: CommunicationViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.loadCommunications()
    }

}
