/*
 * Applies the shared semantics setup through SemanticsHelper to a given scope.
 */
package app.ui2

import semantics.SemanticsHelper
import semantics.SemanticsScope

object SemanticsInit : (SemanticsScope) -> Unit {

    override fun invoke(p1: SemanticsScope) {
        SemanticsHelper.applySemantics(p1)
    }
}
