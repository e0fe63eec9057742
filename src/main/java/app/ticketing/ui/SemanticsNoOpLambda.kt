/*
 * Single shared semantics lambda that does nothing with its receiver.
 */
package app.ticketing.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsNoOpLambda : Function1<SemanticsPropertyReceiver, Unit?> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
