/*
 * Suspending task that forwards events from the local authentication source's event channel to a
 * kind 1 MainFlowCollector.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import quebec.artm.chrono.ui.main.MainActivity
import app.repository.AuthRepositoryImpl

class ObserveProfileFlowSuspend(
    val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This cast throws ClassCastException unless the authentication repository is an
        // AuthRepositoryImpl.
        val accountEvents = (activity.profileDataProvider.authenticationRepository as AuthRepositoryImpl).localAuthenticationDataSource.eventChannel
        // Read-only view of the account events flow
        accountEvents.asSharedFlow().collect(MainFlowCollector(activity, 1))
    }
}
