package app.tutorial

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o2.k0_2

/**
 * Stateless semantics lambda that forwards each receiver to k0_2.d.
 */
object TutorialSemanticsContent : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        k0_2.d(scope)
    }
}
