/*
 * Shared Compose semantics block that adds nothing to its receiver.
 */
package app.ticketing.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object ClearSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit?> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
