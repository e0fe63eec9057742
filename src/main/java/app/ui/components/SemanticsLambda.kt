package app.ui.components

import o2.k0_2
import o2.n0_2

/**
 * One shared instance, so the same semantics block is passed on every call.
 */
object SemanticsLambda : (n0_2) -> Unit {
    override fun invoke(semantics: n0_2) {
        k0_2.d(semantics)
    }
}
