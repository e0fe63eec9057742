/*
 * Wraps the arguments of one LastDestinationBar or Term call so that the call can be run again
 * later with a new Composer.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import lastdestination.LastDestinationBar
import terms.Term

/**
 * Re-runs one of two composables when its scope is recomposed; [type] 0 selects
 * [LastDestinationBar], any other value [Term].
 */
class ComposableRenderLambda(
    private val text: String,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
    private val type: Int,
) : (Composer, Int) -> Unit {

    /**
     * The force argument is unused. The low bit is set on changed before updateChangedFlags, and
     * defaults is passed through unchanged, so a rerun keeps the same default-parameter choices.
     */
    fun render(composer: Composer, force: Int) {
        when (type) {
            0 -> LastDestinationBar(text, onClick, modifier, composer, updateChangedFlags(changed or 1), defaults)
            else -> Term(text, onClick, modifier, composer, updateChangedFlags(changed or 1), defaults)
        }
    }

    /**
     * Implementing the (Composer, Int) -> Unit function type lets an instance be passed wherever
     * such a lambda is expected.
     */
    override fun invoke(composer: Composer, force: Int) {
        render(composer, force)
    }
}
