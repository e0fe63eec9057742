/*
 * Turns an integer outcome code into a ChallengeFlowOutcome and starts the completion intent with
 * the challenge state's intent, so it can be handed around as a no-argument function. Codes 0 and
 * 1 both give RuntimeError. Any other value gives ProtocolError.
 */
package app.challenge

import com.stripe.android.stripe3ds2.transaction.ChallengeCompletionIntentStarter
import com.stripe.android.stripe3ds2.transaction.ChallengeFlowOutcome

/**
 * Starts the challenge completion intent with the [ChallengeFlowOutcome] selected by [challengeOutcome].
 */
class ChallengeOutcomeAction(
    private val challengeState: ChallengeState,
    private val doChallengeCompletionIntent: ChallengeCompletionIntentStarter,
    private val challengeOutcome: Int
) : () -> Unit {
    override fun invoke() {
        // Each branch does nothing if challengeState.intent is null, so no completion intent is
        // started then.
        when (challengeOutcome) {
            0 ->
                challengeState.intent?.let {
                    doChallengeCompletionIntent.start(
                        it,
                        ChallengeFlowOutcome.RuntimeError
                    )
                }
            1 ->
                challengeState.intent?.let {
                    doChallengeCompletionIntent.start(
                        it,
                        ChallengeFlowOutcome.RuntimeError
                    )
                }
            else ->
                challengeState.intent?.let {
                    doChallengeCompletionIntent.start(
                        it,
                        ChallengeFlowOutcome.ProtocolError
                    )
                }
        }
    }
}
