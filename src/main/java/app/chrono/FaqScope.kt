/*
 * A coroutine scope on the main dispatcher that adds ContextHolder's default context. It exposes
 * its config repository so FaqUrlOpener can read the FAQ URLs.
 */
package app.chrono

import android.content.Context
import app.coroutines.ContextHolder
import app.repository.ConfigRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FaqScope @Inject constructor(
    val configRepository: ConfigRepository
) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + ContextHolder.defaultContext()

    /** Opens the FAQ page for the device's language (FaqUrlOpener), in this scope. */
    fun goToFaq(context: Context) {
        // The returned Job is not kept, so the open cannot be cancelled from here.
        launch { FaqUrlOpener(this@FaqScope, context).open() }
    }
}
