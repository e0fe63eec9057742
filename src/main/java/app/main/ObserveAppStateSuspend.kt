/*
 * Suspending task that passes every database manager event to a kind 0 MainFlowCollector and stays
 * suspended for as long as collection runs.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.main.MainActivity

class ObserveAppStateSuspend(
    val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.appViewModel.dbManager.events.collect(MainFlowCollector(activity, 0))
    }
}
