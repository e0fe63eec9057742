/*
 * Runs submitted tasks one after another on delegate. Each task is wrapped in a DispatchRunnable
 * that calls scheduleNext when the task finishes. active holds the wrapper currently handed over,
 * or null when idle. Mode 0 wraps with kind 0 and other modes with kind 8; both dispatch the same
 * way.
 */
package app.messaging

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Executor that hands submitted tasks to [delegate] one at a time, in submission order. */
class SerialExecutor(@JvmField val delegate: Executor, @JvmField val mode: Int) : Executor {
    /**
     * Stays non-null until the queue is found empty, which is what makes execute skip scheduling
     * while a task runs.
     */
    @JvmField var active: Runnable? = null
    @JvmField val lock = Object()
    @JvmField val tasks = ArrayDeque<Runnable>()

    private fun enqueue(runnable: Runnable) {
        synchronized(lock) {
            tasks.add(DispatchRunnable(kind = 0,target = this,payload =   runnable))
            if(active == null){
                scheduleNext()
            }
        }

    }


    private fun executeNext() {
        synchronized(lock) {
            active = tasks.poll()
            // poll returns null on an empty queue, leaving active null, so the next execute
            // restarts dispatch.
            active?.let {  delegate.execute(it)}
        }

    }

    fun scheduleNext() {
        when (mode) {
            0 -> {
                executeNext()
            }
            else -> {
                synchronized(lock) {
                    active = tasks.poll()
                    active?.let {  delegate.execute(it)}
                }
            }
        }
    }

    override fun execute(runnable: Runnable) {
        when (mode) {
            0 -> {
                enqueue(runnable)
            }
            else -> {
                synchronized(lock) {
                    tasks.offer(DispatchRunnable(target = this,payload = runnable))
                    if(active == null){
                        scheduleNext()
                    }
                }
            }
        }
    }
}
