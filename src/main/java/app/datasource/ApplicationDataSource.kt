package app.datasource

import appstate.AppLifecycleState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the latest lifecycle state of the app; null until the first one is set.
 */
@Singleton
class ApplicationDataSource @Inject constructor() {
    val channelFlow = MutableStateFlow<AppLifecycleState?>(null)
}
