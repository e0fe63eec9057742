package app.flow4

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.ensureActive

// Receives and consumes queued messages until no pending message is left.
suspend fun ChannelWorker.consumerLoop() {
    // Requires at least one pending message; otherwise check throws.
    check((pendingCount.value as AtomicInteger).get() > 0)
    while (true) {
        scope.coroutineContext.ensureActive()
        val value = channel.receive()
        consumer(value)
        // Stops when the pending count reaches zero.
        if ((pendingCount.value as AtomicInteger).decrementAndGet() == 0) break
    }
}
