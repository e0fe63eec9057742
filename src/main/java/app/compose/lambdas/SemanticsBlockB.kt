package app.compose.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

/**
 * Stateless singleton; every call forwards the receiver to heading() unchanged.
 */
object SemanticsBlockB : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.heading()
    }
}
