/*
 * Captures a select callback, a Modifier and two flag words, then on invoke draws one of two
 * composables picked by branchKind. Both branches pass the same arguments and build the flags the
 * same way, so branchKind alone decides which content appears.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.ApplicationScopeHolder
import app.compose.ComposeUtils

class ChoiceContentLambda(
    private val onSelect: () -> Unit,
    private val state: Modifier,
    private val changedFlags: Int,
    private val defaultsFlags: Int,
    private val branchKind: Int,
) : Function2<Composer, Int, Unit> {

    fun renderChoice(composer: Composer, changed: Int) {
        // branchKind 0 selects readCardHelpLink; any other value, including negatives, falls
        // through to clickableRow.
        when (branchKind) {
            0 -> {
                // The changed parameter of renderChoice is never read; the flags come only from
                // the constructor, with the low bit forced on.
                val updatedChanged = ComposeUtils.updateChangedFlags(changedFlags or 1)
                readCardHelpLink(
                    onSelect = onSelect,
                    state = state,
                    composer = composer,
                    changed = updatedChanged,
                    defaultsFlags = defaultsFlags,
                )
            }
            else -> {
                val updatedChanged = ComposeUtils.updateChangedFlags(changedFlags or 1)
                ApplicationScopeHolder.clickableRow(
                    onRowClick = onSelect,
                    state = state,
                    composer = composer,
                    changed = updatedChanged,
                    defaultsFlags = defaultsFlags,
                )
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderChoice(composer, changed)
    }
}
