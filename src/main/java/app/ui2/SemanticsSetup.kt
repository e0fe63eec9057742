/*
 * Semantics lambda that marks the node it is applied to as a heading.
 */
package app.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

object SemanticsSetup : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semanticsScopeinstance: SemanticsPropertyReceiver) {
        semanticsScopeinstance.heading()
    }
}
