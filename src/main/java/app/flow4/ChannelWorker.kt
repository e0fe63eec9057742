/*
 * Bundles an unbounded message channel, the consumer callback and a pending counter used by
 * consumerLoop, and registers a completion handler on the scope's job.
 */
package app.flow4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import app.misc2.MultiHolder
import app.ui.lambda.MultiPurposeLambda

class ChannelWorker(
    val scope: CoroutineScope,
    onComplete: (Throwable?) -> Unit,
    onUndeliveredElement: (Any?, Throwable?) -> Unit,
    consumeMessage: suspend (Any?) -> Unit,
) {
    val consumer: suspend (Any?) -> Unit = consumeMessage

    /**
     * Sends to an unlimited channel never suspend.
     */
    val channel = Channel<Any?>(Channel.UNLIMITED)

    val pendingCount = MultiHolder()

    init {
        // When the scope has no Job, no handler is registered.
        scope.coroutineContext[Job]?.invokeOnCompletion(
            MultiPurposeLambda(17, onComplete, this, onUndeliveredElement)
        )
    }
}
