/*
 * Carries the suspended state of ChallengeFlow.doChallenge: the fields keep its pending values
 * between suspensions, and label records where it resumes.
 */
package app.challenge

import com.stripe.android.stripe3ds2.transaction.ChallengeCompletionIntentStarter
import com.stripe.android.stripe3ds2.transaction.ChallengeStatusReceiver
import com.stripe.android.stripe3ds2.transaction.Stripe3ds2ActivityStarterHost
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DoChallengeContinuation constructor(val challengeFlow: ChallengeFlow, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var challengeHost: ChallengeFlow? = null
    var activityStarterHost: Stripe3ds2ActivityStarterHost? = null
    var statusReceiver: ChallengeStatusReceiver? = null
    var intentStarter: ChallengeCompletionIntentStarter.a_2? = null
    var nextHost: ChallengeFlow? = null
    var stateHolder: DisruptionRepositoryApi? = null
    var session: AppService? = null
    var handle: BookmarkAddressClickListener? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label tells doChallenge it is being resumed through this object
        // rather than entered with a fresh one.
        this.label = this.label or Int.MIN_VALUE
        return this.challengeFlow.doChallenge(null, null, null, 0, this) as Any?
    }

}
