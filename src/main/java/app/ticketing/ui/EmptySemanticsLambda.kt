/*
 * Stateless Compose semantics block whose invoke sets no properties.
 */
package app.ticketing.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object EmptySemanticsLambda : Function1<SemanticsPropertyReceiver, Unit?> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
