/*
 * Picks one of many unrelated small jobs by the integer kind. Each job casts target and payload to
 * the types it needs, so a caller must pair a kind with matching objects or a ClassCastException
 * or NullPointerException follows. Kinds 0 and 8 are the wrapper SerialExecutor queues: they run
 * the task and then always ask that executor to schedule the next one. Other kinds complete
 * futures, deliver events, report subscriber exceptions, finish jobs or push search text into view
 * models. Any kind not listed, such as 3 or 18, falls to the last branch and expects a
 * SearchFullscreenFragment.
 */
package app.messaging

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import androidx.fragment.app.DefaultSpecialEffectsController.TransitionInfo
import androidx.fragment.app.SpecialEffectsController.Operation
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.ForegroundInfo
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.Objects
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.logging.Level
import net.lingala.zip4j.exception.ZipException
import quebec.artm.chrono.ui.bookmark.create.CreateBookmarkActivity
import quebec.artm.chrono.ui.search.GenericSearchBarActivity
import quebec.artm.chrono.ui.search.SearchFullscreenFragment
import app.dashboard.MergeLoadLambda
import app.bookmark2.BookmarkViewModel
import app.search.suggestions.SearchQueryUpdater
import app.search.suggestions.SearchViewModel
import app.events.Event
import app.events.Listener
import app.util7.Encoder
import app.util7.ResultCallback
import app.util7.ThreadConfig
import app.card.ui.ExceptionContext
import com.google.common.eventbus.EventBus
import bus.EventSubscriber
import bus.ExceptionHandler
import coroutine.Launcher
import delivery.EventQueue
import delivery.ProviderBox
import androidx.core.os.HandlerCompat
import invalidation.InvalidationTracker
import futures.CancelledState
import futures.SettableFuture
import worker.WorkerStoppedException
import listenable.InnerFuture
import execution.Runner
import execution.Token
import execution.TokenStore
import tracking.Tracker
import ui.state.StateCollector
import sources.StateSource
import foreground.ForegroundTask
import handlers.IntentHandler
import handlers.ResultProducer
import tasks.CompletionSource
import archive.ZipTask
import transport.TransportImpl
import transport.TransportRuntime
import senders.TransportTask
import priorities.Priority
import logs.Logging
import fonts.TypefaceCallback

/** Runs one of several small tasks on [target] and [payload]; [kind] selects which. */
class DispatchRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {
    /**
     * SerialExecutor uses this outside mode 0; it fixes kind 8, which runs payload and then calls
     * scheduleNext on target.
     */
    constructor(target: SerialExecutor?, payload: Runnable?) : this(
        8,
        target,
        payload
    )

    /**
     * Kind 7 handler; target must be an InvalidationTracker and payload a non-null String array.
     */
    private fun copyTables() {
        val invalidationTracker = target as InvalidationTracker
        val strArr = payload as Array<String>?
        strArr!!.copyOf()
        // Always ends in a NullPointerException.
        throw NullPointerException()
    }

    /**
     * Kind 13 handler. Holding the worker's lock f makes the check of g and the completion of
     * future one step for any other code locking f. When g is set the future fails with
     * WorkerStoppedException; otherwise it takes on innerFuture's outcome.
     */
    private fun completeInnerFuture() {
        val constraintTrackingWorker = target as ConstraintTrackingWorker
        val innerFuture = payload as InnerFuture?
        synchronized(constraintTrackingWorker.f) {
            if (constraintTrackingWorker.g) {
                constraintTrackingWorker.future.setException(WorkerStoppedException())
            } else {
                constraintTrackingWorker.future.setFuture(innerFuture)
            }
        }
    }

    /**
     * Kind 16 handler. The event field starts at the EMPTY_EVENT sentinel, so any other value
     * means an event was already provided, and a second call throws. The listener is taken and
     * cleared and the event stored inside one lock. The listener is then notified outside it, so
     * it runs without holding providerBox.
     */
    private fun provideOnce() {
        val providerBox = target as ProviderBox
        val event = payload as Event?
        if (providerBox.event !== ProviderBox.EMPTY_EVENT) {
            throw IllegalStateException("provide() can be called only once.")
        } else {
            val listener = synchronized(providerBox) {
                val current = providerBox.listener
                providerBox.listener = null
                providerBox.event = event
                current
            }
            listener!!.onEvent(event)
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val serialExecutor = target as SerialExecutor
                val runnable = payload as Runnable?
                try {
                    runnable!!.run()
                } finally {
                    // This call sits in finally so the next queued task is still dispatched when
                    // runnable throws. Without it, active would stay set and every later task
                    // would wait.
                    serialExecutor.scheduleNext()
                }
            }
            // Kind 1 forwards the loaded typeface to the callback.
            1 -> (target as TypefaceCallback?)!!.onTypefaceReady(payload as Typeface?)
            2 -> {
                val transitionInfo = target as TransitionInfo?
                val operation = payload as Operation?
                transitionInfo!!.completeSpecialEffect()
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Objects.toString(operation)
                }
            }
            4 -> {
                val str = target as String?
                val violation = payload as Violation?
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $str",
                    violation
                )
                // Rethrowing after logging lets the strict-mode violation crash whichever thread
                // runs this, once its message is recorded under FragmentStrictMode.
                throw violation!!
            }
            5 -> {
                val queue = target as DispatchQueue?
                val runnable2 = payload as Runnable?
                if (!queue!!.queue.offer(runnable2)) {
                    throw IllegalStateException("cannot enqueue any more runnables".toString())
                } else {
                    queue.drainQueue()
                }
            }
            6 -> {
                val profileInstallerInitializer = target as ProfileInstallerInitializer
                val context = payload as Context?
                val handlerC = if (Build.VERSION.SDK_INT >= 28) {
                    HandlerCompat.create(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt(1000) yields 0 to 999, so the posted runnable waits between 5000 and
                // 5999 ms; a draw of 250, for example, gives 5250 ms. max(1000, 1) is always 1000.
                handlerC.postDelayed(
                    NavItemCustomViewHolder(context, 1),
                    (Random().nextInt(Math.max(1000, 1)) + 5000).toLong()
                )
            }
            7 -> copyTables()
            // Kind 8 does the same as kind 0 and is the kind the secondary constructor sets.
            // scheduleNext again sits in finally.
            8 -> run {
                val runnable = target as SerialExecutor?
                val runnable2 = payload as Runnable?
                try {
                    runnable2!!.run()
                } finally {
                    runnable!!.scheduleNext()
                }
            }
            9 -> {
                val runner = target as Runner?
                val innerFuture = payload as InnerFuture?
                if (runner!!.resultFuture.value is CancelledState) {
                    innerFuture!!.cancel(true)
                }
            }
            // Kind 10 updates payload's token in the tracker's store with the value 3.
            10 -> {
                ((target as Tracker?)!!.store as TokenStore?)!!.update(payload as Token?, 3)
            }
            11 -> {
                val list = target as List<StateCollector>?
                val stateSource = payload as StateSource?
                val iterator = list!!.iterator()
                // Every collector receives the current value, read again from stateSource on each
                // pass; an empty list does nothing.
                while (iterator.hasNext()) {
                    (iterator.next()).collect(stateSource!!.current)
                }
            }
            12 -> {
                val foregroundTask = target as ForegroundTask?
                val settableFuture = payload as SettableFuture<ForegroundInfo>?
                if (foregroundTask!!.status.value !is CancelledState) {
                    settableFuture!!.setFuture(foregroundTask.worker.getForegroundInfoAsync())
                } else {
                    settableFuture!!.cancel(true)
                }
            }
            13 -> completeInnerFuture()
            14 -> {
                // Kind 14 reports the job finished with false, so the job scheduler is not asked
                // to reschedule it.
                val jobInfoSchedulerService = target as JobInfoSchedulerService?
                val jobParameters = payload as JobParameters?
                jobInfoSchedulerService!!.jobFinished(jobParameters, false)
            }
            15 -> {
                val eventSubscriber = target as EventSubscriber
                val event = payload
                try {
                    // Exceptions thrown by the subscriber method arrive wrapped in
                    // InvocationTargetException; only those are caught and unwrapped through
                    // cause.
                    eventSubscriber.invokeMethod(event)
                } catch (invocationTargetException: InvocationTargetException) {
                    val cause = invocationTargetException.cause
                    // The context records bus, event, subscriber object and method, so the bus's
                    // exception handler knows where the failure came from.
                    val context = ExceptionContext()
                    val eventBus = eventSubscriber.bus!!
                    context.eventBus = eventBus
                    context.event = event!!
                    val subscriberTarget = eventSubscriber.target!!
                    context.subscriber = subscriberTarget
                    val method = eventSubscriber.method!!
                    context.subscriberMethod = method
                    cause!!
                    // If the handler itself throws, that second exception is logged at SEVERE on
                    // the bus logger, together with the original cause, instead of propagating.
                    try {
                        (eventBus.exceptionHandler as ExceptionHandler).handleException(cause, context)
                    } catch (e2: Throwable) {
                        val level = Level.SEVERE
                        val s = String.format(
                            Locale.ROOT,
                            "Exception %s thrown while handling exception: %s",
                            e2,
                            cause
                        )
                        EventBus.logger.log(level, s, e2)
                    }
                }
            }
            16 -> provideOnce()
            17 -> {
                val eventQueue = target as EventQueue?
                val event = payload as Event?
                synchronized(eventQueue!!) {
                    // While delivered is null, events are kept in pending; once it exists, each
                    // event's value is added to it directly. The check and the add happen under
                    // eventQueue's monitor, so they form one step for any other code locking it.
                    if (eventQueue.delivered == null) {
                        eventQueue.pending.add(event)
                    } else {
                        eventQueue.delivered!!.add(event!!.get())
                    }
                }
            }
            19 -> {
                val threadConfig = target as ThreadConfig?
                val runnable3 = payload as Runnable?
                android.os.Process.setThreadPriority(threadConfig!!.priority)
                val policy = threadConfig.policy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable3!!.run()
            }
            20 -> {
                val callable = target as Callable<*>?
                val continuation = payload as Encoder?
                try {
                    // Any Exception from call goes to onFailure; Errors are not caught and escape
                    // run.
                    val call = callable!!.call()
                    (continuation!!.delegate as ResultCallback).onSuccess(call)
                } catch (exception: Exception) {
                    (continuation!!.delegate as ResultCallback).onFailure(exception)
                }
            }
            21 -> {
                val transportTask = target as TransportTask
                val countDownLatch = payload as CountDownLatch?
                try {
                    val transport = transportTask.transport
                    val priorityC = Priority.HIGHEST
                    if (transport is TransportImpl) {
                        val eventInternal = (transport as TransportImpl).backend.createRequest(priorityC)
                        // Builds a request at HIGHEST priority from the transport's backend and
                        // schedules it with the value 1. An SQLException raised here is ignored.
                        TransportRuntime.instance().scheduler.schedule(eventInternal, 1)
                    } else if (Log.isLoggable(Logging.tag("ForcedSender"), Log.WARN)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
                    }
                } catch (sQLException: SQLException) {
                }
                // Reached after scheduling or after an SQLException, so a thread waiting on the
                // latch is released in both cases.
                countDownLatch!!.countDown()
            }
            22 -> {
                // Kind 22 hands the intent to IntentHandler.handle.
                val intentHandler = target as IntentHandler
                val content = payload as Intent?
                IntentHandler.handle(content)
            }
            23 -> {
                val resultProducer = target as ResultProducer
                val task_completion_source = payload as CompletionSource?
                try {
                    // Kind 23 completes the completion source with produce's value, or with the
                    // Exception it throws.
                    task_completion_source!!.setResult(resultProducer.produce())
                } catch (exception2: Exception) {
                    task_completion_source!!.setException(exception2)
                }
            }
            24 -> run {
                val zipTask = target as ZipTask
                try {
                    // A ZipException from process is swallowed. The finally block shuts down the
                    // task's executor whether processing succeeded or failed, so that executor
                    // takes no new work afterwards.
                    zipTask.process(payload, zipTask.argument)
                } catch (je: ZipException) {
                } finally {
                    zipTask.executor.shutdown()
                }
            }
            25 -> {
                val createBookmarkActivity = target as CreateBookmarkActivity?
                val charSequence = payload as CharSequence?
                val bookmarkViewModel = createBookmarkActivity!!.viewModel as BookmarkViewModel
                // toString on a null CharSequence gives the text "null" rather than throwing,
                // because Kotlin's Any?.toString accepts null.
                val searchTerm = charSequence.toString()
                val termSearch = bookmarkViewModel.termSearch
                // searchTerm is set on termSearch before MergeLoadLambda is launched with the same
                // text.
                termSearch.searchTerm = searchTerm
                Launcher.launch(termSearch, null, null, MergeLoadLambda(termSearch, searchTerm, null), 3)
            }
            26 -> {
                val searchBarActivity = target as GenericSearchBarActivity?
                val charSequence3 = payload as CharSequence?
                val searchViewModel = searchBarActivity!!.viewModel as SearchViewModel
                val newText = charSequence3.toString()
                // Kind 26 starts SearchQueryUpdater on the search view model with the new text.
                Launcher.launch(searchViewModel, null, null, SearchQueryUpdater(searchViewModel, newText, null), 3)
            }
            else -> {
                val searchFullscreenFragment = target as SearchFullscreenFragment?
                val charSequence2 = payload as CharSequence?
                searchFullscreenFragment!!.lastQuery = charSequence2.toString()
                // lastQuery is written first and then read back, so the view model's searchQuery
                // gets exactly the stored query.
                searchFullscreenFragment.searchViewModel.searchQuery.update(searchFullscreenFragment.lastQuery)
            }
        }
    }
}
