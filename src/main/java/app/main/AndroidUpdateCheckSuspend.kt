/*
 * Suspending task that reruns the activity's version check whenever the configured latest
 * mandatory Android version changes.
 */
package app.main

import app.config.ConfigKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import quebec.artm.chrono.ui.main.MainActivity
import config2.ConfigRepositoryImpl

class AndroidUpdateCheckSuspend(
    val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged drops repeated values, so a sequence such as 5, 5, 6 triggers the
        // check twice, not three times.
        val latestMandatoryVersion = (activity.configRepository as ConfigRepositoryImpl).observe<Int>(ConfigKey.ANDROID_LATEST_MANDATORY).distinctUntilChanged()
        latestMandatoryVersion.collect(MainFlowCollector(activity, 2))
    }
}
