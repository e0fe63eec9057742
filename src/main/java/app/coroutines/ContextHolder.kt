package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

/**
 * The job that the app's small coroutine scopes (FAQ, blog, help) put beside their dispatcher: a
 * new one on each call, so a failing coroutine cancels none of the others.
 */
object ContextHolder {
    fun newContext(): CoroutineContext = SupervisorJob()

    fun defaultContext(): CoroutineContext = SupervisorJob()
}
