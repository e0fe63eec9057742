/*
 * Provides an injectable coroutine scope on the main dispatcher, combined with a context built
 * anew by ContextHolder.newContext() each time coroutineContext is read.
 */
package app.chrono

import app.coroutines.ContextHolder
import app.repository.ConfigRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class AppCoroutineScope @Inject constructor(
    configRepository: ConfigRepository
) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = (Dispatchers.Main + ContextHolder.newContext())
}
