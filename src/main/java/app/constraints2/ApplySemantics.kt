/*
 * A function object that passes a semantics receiver to SemanticsHelper.configure, for use where a
 * semantics lambda is expected.
 */
package app.constraints2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsHelper

object ApplySemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        SemanticsHelper.configure(semantics)
    }
}
