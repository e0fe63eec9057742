package app.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o2.k0_2

/**
 * Held as an object, so every caller shares one lambda instance with no state.
 */
object SemanticsSetup : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semanticsScopeinstance: SemanticsPropertyReceiver) {
        k0_2.d(semanticsScopeinstance)
    }
}
