/*
 * Wraps a MutableSharedFlow so that callers can emit and collect through it while stateFlag shows
 * whether anyone is collecting. Each MutableSharedFlow member passes straight to buffer, which
 * keeps no replay and uses the given extra capacity and overflow policy. The holder is its own
 * scope on the main dispatcher. The init block starts the watcher in that scope as soon as the
 * holder is built.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext

class BufferedFlowHolder<T>(bufferSize: Int = 0, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND) :
    MutableSharedFlow<T>, CoroutineScope {
    val buffer = MutableSharedFlow<T>(bufferSize, 0, onBufferOverflow)
    val stateFlag = MutableStateFlow(false)

    private val job = SupervisorJob()

    init {
        // Keeps stateFlag in sync with whether the shared flow has any subscribers.
        buffer.subscriptionCount.map { it > 0 }.distinctUntilChanged().onEach {
            // Subscriber counts of 0, 1, 2, 0 map to false, true, true, false.
            // distinctUntilChanged drops the repeated true, so stateFlag receives false, true,
            // false.
            if (it) stateFlag.emit(true) else stateFlag.emit(false)
        }.launchIn(this)
    }

    override fun tryEmit(value: T): Boolean
        = buffer.tryEmit(value)

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun resetReplayCache() {
        buffer.resetReplayCache()
    }

    override val subscriptionCount: StateFlow<Int>
        get() = buffer.subscriptionCount

    override val replayCache: List<T>
        get() = buffer.replayCache

    override suspend fun collect(collector: FlowCollector<T>): Nothing
        = buffer.collect(collector)

    override suspend fun emit(value: T)
        = buffer.emit(value)
}
