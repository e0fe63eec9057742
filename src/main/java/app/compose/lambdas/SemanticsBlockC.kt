package app.compose.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o2.k0_2

/**
 * Stateless singleton; every call forwards the receiver to k0_2.d unchanged.
 */
object SemanticsBlockC : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        k0_2.d(scope)
    }
}
