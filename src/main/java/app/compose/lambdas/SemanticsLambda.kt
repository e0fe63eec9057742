/*
 * Reusable semantics block that marks its node as a heading for accessibility.
 */
package app.compose.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

object SemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.heading()
    }
}
