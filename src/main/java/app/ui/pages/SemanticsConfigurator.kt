package app.ui.pages

import o2.k0_2
import o2.n0_2

object SemanticsConfigurator : (n0_2) -> Unit {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    override fun invoke(semantics: n0_2) {
        k0_2.d(semantics)
    }
}
