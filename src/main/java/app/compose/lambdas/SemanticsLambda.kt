package app.compose.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o2.k0_2

/**
 * As an object, one instance is shared by every caller, so it holds no state.
 */
object SemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        k0_2.d(scope)
    }
}
