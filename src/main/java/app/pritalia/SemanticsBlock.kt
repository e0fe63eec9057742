package app.pritalia

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o2.k0_2

/**
 * This is one shared lambda instance, applied to the warning image's semantics.
 */
val SemanticsBlock: SemanticsPropertyReceiver.() -> Unit = {
    k0_2.d(this)
}
