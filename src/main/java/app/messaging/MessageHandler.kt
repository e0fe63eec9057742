/*
 * Routes Android Handler messages to one of several behaviours chosen by the kind number given at
 * construction, with target holding the object that behaviour acts on. handleMessage switches on
 * kind first and on msg.what second: kind 0 serves dialog buttons, 2 drains a dispatcher's pending
 * broadcasts, 3 queues input buffers through ng2's a, 4 launches SessionUpdate work in a scope
 * built from a coroutine context, 6 runs image dispatcher steps, and any kind outside 0 to 6
 * updates Stats counters. Each branch casts target to the type it expects, so a handler built with
 * a mismatched target fails with ClassCastException on its first message. Messages run on the
 * looper passed in, on the main looper, or on the calling thread's looper, depending on the
 * constructor.
 */
package app.messaging

import android.content.DialogInterface
import android.content.Intent
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.android.gms.internal.ads.b80
import com.google.android.gms.internal.ads.el2
import com.google.android.gms.internal.ads.mg2
import com.google.android.gms.internal.ads.ng2
import com.squareup.picasso.Action
import com.squareup.picasso.BitmapHunter
import com.squareup.picasso.Dispatcher
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoExecutorService
import com.squareup.picasso.Stats
import com.squareup.picasso.Utils
import app.card.ui.ErrorFactory
import app.ipc.SessionUpdate
import broadcast.BroadcastDispatcher
import broadcast.BroadcastReceiverWrapper
import builders.Builders
import scopes.Scopes
import status.StatusReporter
import tasks.PostedTask
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class MessageHandler : android.os.Handler {

    /**
     * The expected type depends on kind: a WeakReference to a dialog for 0, a broadcast dispatcher
     * for 2, ng2 for 3, a CoroutineContext for 4, a Dispatcher for 6 and Stats for the fallback.
     */
    val target: Any?

    var kind: Int

    /**
     * Always uses the main looper and kind 4, so target is the coroutine context that session
     * updates are launched in.
     */
    constructor(backgroundDispatcher: CoroutineContext) : super(Looper.getMainLooper()) {
        kind = 4
        this.target = backgroundDispatcher
    }

    /**
     * Same as the (target, looper, kind) constructor with the first two arguments swapped; the
     * caller must pair kind with a target of the matching type.
     */
    constructor(looper: Looper, target: Any?, kind: Int) : super(looper) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, looper: Looper, kind: Int) : super(looper) {
        this.kind = kind
        this.target = target
    }

    /**
     * Creates a handler for dialog button messages; the dialog is held weakly.
     *
     * @param dialog The dialog the button clicks are reported for.
     */
    constructor(dialog: DialogInterface) : super() {
        // The no-argument superclass constructor binds to the calling thread's looper and throws
        // if that thread has none.
        this.kind = 0
        // Held weakly so queued button messages do not keep the dialog alive; once it is
        // collected, get() returns null and the listener receives null as its dialog.
        this.target = WeakReference(dialog)
    }

    /**
     * Delegates with kind 5.
     */
    constructor(target: StatusReporter, looper: Looper) : this(target, looper, 5)

    private fun drainPending(msg: Message) {
        if (msg.what == 1) {
            val dispatcher = target as BroadcastDispatcher

            // Keep draining until no pending broadcasts are left.
            while (true) {
                // The queue is copied and cleared while holding dispatcher.lock, and receivers are
                // called only after the lock is released; broadcasts queued in the meantime are
                // picked up on the next pass of the loop.
                val drainedQueue = synchronized(dispatcher.lock) {
                    // This return leaves drainPending entirely, releasing the lock as the inline
                    // synchronized block unwinds, so for what 1 super.handleMessage is never
                    // reached.
                    if ((dispatcher.pendingBroadcasts.size.takeIf { it > 0 } != null) == false) return
                    val result = dispatcher.pendingBroadcasts.toTypedArray()
                    dispatcher.pendingBroadcasts.clear()
                    result
                }

                for (entry in drainedQueue) {
                    // Each entry pairs the intent (first) with its receiver list (second).
                    val args = entry as ErrorFactory
                    val receivers = args.second as ArrayList<*>
                    for (index in 0 until receivers.size) {
                        val ri = receivers[index] as BroadcastReceiverWrapper
                        // Wrappers flagged dead are skipped but stay in the list.
                        if (!ri.dead) {
                            ri.receiver.onReceive(dispatcher.appContext, args.first as Intent)
                        }
                    }
                }
            }
        }
        // Reached only when what is not 1.
        super.handleMessage(msg)
    }

    public override fun handleMessage(msg: Message) {
        when (kind){
            0 -> {
                when (msg.what) {
                    // For the three button constants msg.obj must be the click listener; it gets
                    // the dialog and the button constant.
                    DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL -> {
                        val listener: DialogInterface.OnClickListener =
                            msg.obj as DialogInterface.OnClickListener
                        listener.onClick(
                            (target as WeakReference<DialogInterface>).get(),
                            msg.what
                        )
                    }
                    // what 1 dismisses the dialog carried in msg.obj, not the weakly held one.
                    1 -> {
                        (msg.obj as DialogInterface).dismiss()
                    }
                }
            }
            1 -> {
                val what = msg.what
                if (what == 1) {
                    b80.B(target)
                    throw NullPointerException()
                }
                if (what == 2) {
                    b80.B(target)
                    throw NullPointerException()
                }
                if (what != 3) {
                    throw RuntimeException("Unknown message $msg")
                }
                b80.B(target)
                throw NullPointerException()
            }
            2 -> {
                drainPending(msg)
            }
            3 -> {
                val enqueuer = target as ng2
                var params: mg2? = null
                when (msg.what) {
                    0 -> {
                        val queued = msg.obj as mg2
                        params = queued
                        try {
                            // Failures are not rethrown out of handleMessage; they are passed to
                            // el2.Z together with enqueuer.d.
                            enqueuer.a.queueInputBuffer(queued.a, 0, queued.b, queued.d, queued.e)
                        } catch (e: RuntimeException) {
                            el2.Z(enqueuer.d, e)
                        }
                    }
                    1 -> {
                        val queued = msg.obj as mg2
                        params = queued
                        try {
                            // The secure variant runs under the shared lock ng2.h, so secure queue
                            // calls made through every handler of this kind never overlap.
                            synchronized(ng2.h) {
                                enqueuer.a.queueSecureInputBuffer(queued.a, 0, queued.c, queued.d, queued.e)
                            }
                        } catch (e: RuntimeException) {
                            el2.Z(enqueuer.d, e)
                        }
                    }
                    2 -> {
                        // No parameters are involved, so nothing is returned to the pool for this
                        // code.
                        enqueuer.e.c()
                    }
                    else -> {
                        // Unknown codes are reported through the same path, with the code as the
                        // message, instead of being thrown.
                        el2.Z(enqueuer.d, IllegalStateException(msg.what.toString()))
                    }
                }
                // Hand the used parameters back to the shared pool.
                if (params != null) {
                    // Only codes 0 and 1 set params, so each object is returned to the pool
                    // exactly once, after its queue call finished or failed.
                    val pool = ng2.g
                    synchronized(pool) {
                        pool.add(params)
                    }
                }
            }
            4 -> {
                if (msg.what == 3) {
                    // Falls back to an empty string when the message has no data bundle or no
                    // string under that key.
                    val update = msg.data?.getString("SessionUpdateExtra") ?: ""
                    Builders.launch(Scopes.create(target as CoroutineContext), null, null, SessionUpdate(update, null), 3)
                } else {
                    msg.toString()
                    // Every other code goes to the base Handler implementation.
                    super.handleMessage(msg)
                }
            }
            5 -> {
                val bundle = msg.data
                if(bundle!=null) {
                    val partsCount=bundle.getInt("PARTS_COUNT",0)
                    // Above 20 parts the handler thread pauses for 5 ms; an interrupt during the
                    // pause is printed, and the message still completes.
                    if(partsCount > 20){
                        try {
                            Thread.sleep(5)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    bundle.getString("VALUE")
                    bundle.getString("TAG")
                }
            }
            6 -> {
                when (msg.what) {
                    1 -> {
                        // Code 1 passes the action to target's f with true; the replay in code 9
                        // passes false.
                        val action = msg.obj as Action?
                        (target as Dispatcher).f(action, true)
                    }
                    2 -> {
                        val action = msg.obj as Action
                        val b = target as Dispatcher
                        val key = action.i
                        // The hunter is looked up under action.i; after the action is removed from
                        // it, hunter.a() decides whether the hunter itself is removed from b.d.
                        val hunter = b.d.get(key) as BitmapHunter?
                        if (hunter != null) {
                            hunter.c(action)
                            if (hunter.a()) {
                                b.d.remove(key)
                                if (action.a.k) {
                                    Utils.b("Dispatcher", "canceled", action.b.b())
                                }
                            }
                        }
                        // If the action's tag j is in b.g, the action is also dropped from b.f
                        // under its key a().
                        if (b.g.contains(action.j)) {
                            b.f.remove(action.a())
                            if (action.a.k) {
                                Utils.c(
                                    "Dispatcher",
                                    "canceled",
                                    action.b.b(),
                                    "because paused request got canceled"
                                )
                            }
                        }
                        // Finally the action is removed from b.e by the same key; a log line is
                        // written only if an action was there.
                        val failed = b.e.remove(action.a()) as Action?
                        if (failed != null && failed.a.k) {
                            Utils.c("Dispatcher", "canceled", failed.b.b(), "from replaying")
                        }
                    }
                    4 -> {
                        val hunter = msg.obj as BitmapHunter?
                        (target as Dispatcher).c(hunter)
                    }
                    5 -> {
                        val hunter = msg.obj as BitmapHunter?
                        (target as Dispatcher).e(hunter)
                    }
                    6 -> {
                        val hunter = msg.obj as BitmapHunter?
                        (target as Dispatcher).d(hunter, false)
                    }
                    7 -> {
                        val b = target as Dispatcher
                        // The list is copied before clearing, so the code 8 message sent to b.i
                        // carries the hunters while b.l starts empty for the next batch.
                        val actions = ArrayList(b.l)
                        b.l.clear()
                        val mainHandler = b.i
                        mainHandler.sendMessage(mainHandler.obtainMessage(8, actions))
                        // Whether to log is decided by the first hunter's b.k flag alone; the
                        // entries are joined with ", " between them.
                        if (actions.isNotEmpty() && (actions[0] as BitmapHunter).b.k) {
                            val builder = StringBuilder()
                            for (hunter in actions) {
                                if (builder.length > 0) {
                                    builder.append(", ")
                                }
                                builder.append(Utils.a(hunter as BitmapHunter, ""))
                            }
                            Utils.b("Dispatcher", "delivered", builder.toString())
                        }
                    }
                    9 -> {
                        val info = msg.obj as NetworkInfo?
                        val b = target as Dispatcher
                        val service = b.b
                        // Size the thread pool after the kind of network.
                        if (service is PicassoExecutorService) {
                            if (info != null && info.isConnectedOrConnecting) {
                                when (info.type) {
                                    0 -> {
                                        when (info.subtype) {
                                            1, 2 -> service.a(1)
                                            3, 4, 5, 6, 12 -> service.a(2)
                                            13, 14, 15 -> service.a(3)
                                            else -> service.a(3)
                                        }
                                    }
                                    1, 6, 9 -> service.a(4)
                                    else -> service.a(3)
                                }
                            } else {
                                service.a(3)
                            }
                        }
                        // Replay needs a connected network, not just a connecting one; each action
                        // is removed through the iterator before b.f resubmits it, so b.e is never
                        // modified behind the loop.
                        if (info != null && info.isConnected && !b.e.isEmpty()) {
                            val iterator = b.e.values.iterator()
                            while (iterator.hasNext()) {
                                val action = iterator.next() as Action
                                iterator.remove()
                                if (action.a.k) {
                                    Utils.b("Dispatcher", "replaying", action.b.b())
                                }
                                b.f(action, false)
                            }
                        }
                    }
                    10 -> {
                        // The flag in arg1 is read but not acted on.
                        target as Dispatcher
                        msg.arg1
                    }
                    11 -> {
                        val tag = msg.obj
                        val b = target as Dispatcher
                        // add returns false for a tag that is already paused, so a repeated pause
                        // does nothing.
                        if (b.g.add(tag)) {
                            val iterator = b.d.values.iterator()
                            while (iterator.hasNext()) {
                                val hunter = iterator.next() as BitmapHunter
                                val loggingEnabled = hunter.b.k
                                val single = hunter.k
                                val joined = hunter.l
                                val hasJoined = joined != null && !joined.isEmpty()
                                // Hunters with no single action and a null or empty joined list
                                // are skipped.
                                if (single == null && !hasJoined) {
                                    continue
                                }
                                if (single != null && single.j.equals(tag)) {
                                    hunter.c(single)
                                    // Paused actions are parked in b.f under their key a(), so a
                                    // later resume can find them by tag.
                                    b.f.put(single.a(), single)
                                    if (loggingEnabled) {
                                        Utils.c("Dispatcher", "paused", single.b.b(),
                                            "because tag '$tag' was paused")
                                    }
                                }
                                if (hasJoined) {
                                    // Scanned from the last index down, so if hunter.c removes the
                                    // entry from joined, the indexes still to visit do not shift.
                                    for (index in joined.size - 1 downTo 0) {
                                        val action = joined[index] as Action
                                        if (action.j.equals(tag)) {
                                            hunter.c(action)
                                            b.f.put(action.a(), action)
                                            if (loggingEnabled) {
                                                Utils.c("Dispatcher", "paused", action.b.b(),
                                                    "because tag '$tag' was paused")
                                            }
                                        }
                                    }
                                }
                                // When hunter.a() reports true after the removals, the hunter
                                // leaves b.d through the iterator, which avoids a concurrent
                                // modification error.
                                if (hunter.a()) {
                                    iterator.remove()
                                    if (loggingEnabled) {
                                        Utils.c("Dispatcher", "canceled",
                                            Utils.a(hunter, ""), "all actions paused")
                                    }
                                }
                            }
                        }
                    }
                    12 -> {
                        val tag = msg.obj
                        val b = target as Dispatcher
                        // Only a tag that was paused is resumed, because remove returns false
                        // otherwise.
                        if (b.g.remove(tag)) {
                            var batch: ArrayList<Action>? = null
                            val iterator = b.f.values.iterator()
                            while (iterator.hasNext()) {
                                val action = iterator.next() as Action
                                if (action.j.equals(tag)) {
                                    // The batch is created on the first match, so when no parked
                                    // action carries the tag, no code 13 message is sent.
                                    if (batch == null) {
                                        batch = ArrayList()
                                    }
                                    batch.add(action)
                                    iterator.remove()
                                }
                            }
                            if (batch != null) {
                                val mainHandler = b.i
                                mainHandler.sendMessage(mainHandler.obtainMessage(13, batch))
                            }
                        }
                    }
                    else -> {
                        // Unhandled codes are not processed here; they are wrapped with this
                        // handler and posted to Picasso.l.
                        Picasso.l.post(PostedTask(24, this, msg))
                    }
                }
            }
            else -> {
                // Every kind outside 0 to 6 lands here, so target must be Stats.
                when (msg.what) {
                    0 -> {
                        (target as Stats).c += 1L
                    }
                    1 -> {
                        (target as Stats).d += 1L
                    }
                    2 -> {
                        // The size arrives in arg1 as an Int and is widened to Long before it is
                        // summed.
                        val bitmapBytes = msg.arg1.toLong()
                        val stats = target as Stats
                        stats.l++
                        stats.f += bitmapBytes
                        // Integer average taken after the count is incremented, so it never
                        // divides by zero; for example, 1000 then 3001 gives total 4001, count 2
                        // and average 2000.
                        stats.i = stats.f / stats.l
                    }
                    3 -> {
                        val bitmapBytes = msg.arg1.toLong()
                        val stats = target as Stats
                        stats.m++
                        stats.g += bitmapBytes
                        // Same running total and average as code 2, kept in the separate fields m,
                        // g and j.
                        stats.j = stats.g / stats.m
                    }
                    4 -> {
                        // Here the byte count arrives boxed in msg.obj as a Long, not in arg1.
                        val downloadedBytes = msg.obj as Long
                        val stats = target as Stats
                        stats.k++
                        stats.e = downloadedBytes + stats.e
                        stats.h = stats.e / stats.k
                    }
                    else -> {
                        // Unhandled statistics codes are wrapped with this handler and posted to
                        // Picasso.l.
                        Picasso.l.post(PostedTask(26, this, msg))
                    }
                }
            }
        }
    }

}
