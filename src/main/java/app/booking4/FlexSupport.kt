package app.booking4

import app.flow.BufferedFlowHolder
import app.meltario.EvsaTix
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** The flex booking fetch that [RefreshSessionAction] runs: the member's current booking, or none. */
internal typealias LoadSessionAction = FetchEvsaTixLambda

/** The latest booking state is held in the holder; an update replaces it for every collector. */
internal fun BufferedFlowHolder<EvsaTix?>.update(value: EvsaTix?) {
    tryEmit(value)
}

/** Whether anyone collects the booking state (see [StatusMonitor.restartRefresh]). */
internal fun BufferedFlowHolder<EvsaTix?>.requireStateFlow() = stateFlag

/** Runs the polling loop in a scope of its own, until that scope is cancelled. */
internal suspend operator fun PollingLoopLambda.invoke() = coroutineScope {
    val scope = this
    with(this@invoke) { scope.invoke() }
}

/**
 * Started by [StatusMonitor] on creation: the booking is polled while someone collects its state,
 * and the polling stops when the last collector leaves.
 */
internal class CollectStationsJob(private val owner: StatusMonitor) {
    suspend operator fun invoke() {
        owner.connectionState.requireStateFlow().collect { collected ->
            if (collected) owner.restartRefresh() else owner.refreshJob?.cancel()
        }
    }
}

/** The positions of the free-floating cars, polled at the rate the backend gives (see [PollingSyncAction]). */
internal class StatusFlowLambda(private val owner: StatusMonitor) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        PollingSyncAction(owner)().collect { collector.emit(it) }
    }
}

/** Runs a flex call on the given dispatcher and hands back its result. */
internal object FlexCalls {
    suspend fun runUndispatched(context: CoroutineContext, call: LoadSessionAction) = withContext(context) { call() }
    suspend fun runUndispatched(context: CoroutineContext, call: FetchTordeZaPositionsAction) = withContext(context) { call() }
}
