/*
 * Suspending task whose only step is the activity's latest-version check; the passed scope is not
 * used.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.main.MainActivity

class InitSuspend(
    val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.checkLatestVersion()
    }
}
