package app.booking

import androidx.fragment.app.FragmentManager
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import quebec.artm.chrono.ui.error.ErrorData

/**
 * What the home tabs and the lines, stops and saved-address screens call on the shared helper
 * object (app/payment/ui/PaymentComposables.kt, which the shrinker merged from many parts):
 * kotlinx.coroutines' launch of a step in a scope, with its defaults, and the error sheet.
 */
object TabCalls {

    /** [block] launched in [scope]; a null context or start is launch's default ([mask] marks the defaults used). */
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend (CoroutineScope) -> Unit,
        mask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }

    /** The same launch, under the name the favourites tab calls it by. */
    fun startCoroutine(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend (CoroutineScope) -> Unit,
        mask: Int,
    ): Job = launch(scope, context, start, block, mask)

    /** [block] launched in [scope] with launch's defaults. */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** The error in the app's error sheet. */
    fun showErrorDialog(errorData: ErrorData, fragmentManager: FragmentManager) =
        quebec.artm.chrono.ui.error.showErrorDialog(errorData, fragmentManager)
}
