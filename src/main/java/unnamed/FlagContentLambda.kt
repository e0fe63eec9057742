/*
 * When invoked, it forwards the stored enabled, selected, header and content values to
 * ApplicationScopeHolder.flagContent and ignores the changed flags it is given.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import w6.ApplicationScopeHolder

class FlagContentLambda(
    val enabled: Boolean,
    val selected: Boolean,
    val header: () -> Unit,
    val content: (Composer, Int) -> Unit,
    val changedFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, changed: Int) {
        // Or-ing with 1 sets the lowest bit of the stored flags before updateChangedFlags runs.
        ApplicationScopeHolder.flagContent(enabled, selected, header, content, composer, updateChangedFlags(changedFlags or 1))
    }
}
