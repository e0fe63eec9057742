package app.ticketing.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o2.k0_2

/**
 * One shared stateless object that hands the receiver to k0_2.d.
 */
object ApplyRoleSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit?> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        k0_2.d(receiver)
    }
}
