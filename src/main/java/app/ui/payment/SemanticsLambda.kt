/*
 * A single shared semantics block that only passes its receiver scope to SemanticsHelper.markNode.
 */
package app.ui.payment

import semantics.SemanticsHelper
import semantics.SemanticsScope

internal object SemanticsLambda : Function1<SemanticsScope, Unit> {
        override fun invoke(receiver: SemanticsScope) {


            SemanticsHelper.markNode(receiver)

        }
    }
