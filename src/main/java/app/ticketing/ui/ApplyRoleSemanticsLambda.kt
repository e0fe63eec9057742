package app.ticketing.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

/**
 * One shared stateless object that hands the receiver to heading().
 */
object ApplyRoleSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit?> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.heading()
    }
}
