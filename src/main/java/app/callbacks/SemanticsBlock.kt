package app.callbacks

import o2.k0_2
import o2.n0_2

/**
 * Singleton with no state. Each call passes the receiver unchanged to k0_2.d.
 */
object SemanticsBlock : Function1<n0_2, Unit> {
    override fun invoke(semantics: n0_2) {
        k0_2.d(semantics)
    }
}
