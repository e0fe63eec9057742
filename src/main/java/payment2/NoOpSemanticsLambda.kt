/*
 * Supplies a semantics block that does nothing, shared through one companion instance.
 */
package payment2

import semantics.SemanticsScope

class NoOpSemanticsLambda : Function1<SemanticsScope, Unit> {

    override fun invoke(semantics: SemanticsScope) {
    }

    companion object {
        val instance: NoOpSemanticsLambda = NoOpSemanticsLambda()
    }
}
