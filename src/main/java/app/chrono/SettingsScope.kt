package app.chrono

import app.coroutines.ContextHolder
import app.repository.ConfigRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SettingsScope @Inject constructor(
    val configRepository: ConfigRepository
) : CoroutineScope {
    /**
     * If the default context also carries a dispatcher, it replaces Dispatchers.Main, because the
     * right-hand element wins for the same key.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + ContextHolder.defaultContext()
}
