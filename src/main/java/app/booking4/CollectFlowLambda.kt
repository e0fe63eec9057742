package app.booking4

/**
 * Callers should launch this in its own coroutine, since it suspends until cancelled.
 */
internal class CollectFlowLambda(private val subject: StationRepository) {
    // Collecting the shared flow never completes normally.
    suspend operator fun invoke() = subject.refreshChannel.flow.collect(subject.collectFun)
}
