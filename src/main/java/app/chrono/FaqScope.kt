package app.chrono

import app.coroutines.ContextHolder
import app.repository.ConfigRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class FaqScope @Inject constructor(
    val configRepository: ConfigRepository
) : CoroutineScope {
    /**
     * Rebuilt on each read; elements from ContextHolder replace same-key elements of
     * Dispatchers.Main.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + ContextHolder.defaultContext()
}
