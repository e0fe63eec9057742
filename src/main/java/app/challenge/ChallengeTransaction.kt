/*
 * Holds a timed-out flag as a StateFlow that starts at false and is exposed through
 * StateHolder.getState. reset cancels any pending timeout job. It also removes this transaction's
 * entry from the timers map shared on TransactionTimerProviderImpl, which is keyed by the
 * request's SDK transaction id.
 */
package app.challenge

import app.request.ChallengeRequestData
import com.stripe.android.stripe3ds2.transaction.ChallengeStatusReceiver
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tracks whether a challenge flow has timed out.
 */
class ChallengeTransaction(
    private val challengeStatusReceiver: ChallengeStatusReceiver,
    timeoutMinutes: Int,
    errorRequestExecutor: ErrorRequestExecutorImpl,
    private val creqData: ChallengeRequestData,
    transactionTimerProvider: TransactionTimerProviderImpl,
    workContext: CoroutineContext
) : StateHolder {
    private val errorRequestExecutor: ErrorRequestExecutor = errorRequestExecutor

    private val transactionTimerProvider: TransactionTimerProvider = transactionTimerProvider

    /**
     * For example, a timeoutMinutes of 5 gives 300000 ms.
     */
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(timeoutMinutes.toLong())

    private var timeoutJob: Job? = null

    private val mutableTimedOutFlow = MutableStateFlow(false)
    private val timedOutFlow = mutableTimedOutFlow


    override fun getState(): Flow<Boolean> = timedOutFlow

    /**
     * This is safe to call repeatedly: a null job is skipped, and removing an absent key changes
     * nothing.
     */
    override fun reset() {
        timeoutJob?.cancel()
        timeoutJob = null
        TransactionTimerProviderImpl.timers.remove(creqData.sdkTransactionId)
    }
}
