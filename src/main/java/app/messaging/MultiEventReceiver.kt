/*
 * Routes broadcasts through one receiver class. Its fixed kind value picks a branch in onReceive,
 * and each branch casts the shared target to the type it serves, then returns. Some branches call
 * app components directly, such as the map refresh, intent handling, a receiver registry, screen
 * state and NFC state. Others hand the work on to a task runner's executor, a measurement
 * scheduler, a Picasso dispatcher's handler, or a network-type observer fed from the active
 * connection. The kind 9 branch pairs with registerReceiver2: it unregisters itself and clears its
 * target on the first broadcast where the target's b() is true.
 */
package app.messaging

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.nfc.NfcAdapter
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import app.injection2.NfcStateMonitor
import broadcast.ReceiverRegistry
import broadcast.ScreenState
import com.google.android.gms.internal.ads.d50
import com.google.android.gms.internal.ads.ib1
import com.google.android.gms.internal.ads.le_2
import com.google.android.gms.internal.ads.li1
import com.google.android.gms.internal.ads.m91
import com.google.android.gms.internal.ads.zc_2
import com.google.android.gms.internal.measurement.ad_2
import com.google.firebase.messaging.FirebaseMessaging
import intents.IntentHandler
import measurement.ConfigFlags
import measurement.MeasurementContext
import tasks.TaskRunnable
import tasks.TaskRunner

/**
 * kind is fixed at construction and selects the onReceive branch. target must be of the type that
 * branch casts to, or the cast throws ClassCastException. Only the kind 9 branch resets target.
 */
class MultiEventReceiver(@JvmField val kind: Int, @JvmField var target: Any?) : BroadcastReceiver() {

    /**
     * Same as the primary constructor with the arguments swapped, so callers may pass the target
     * first.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)

    // The third argument is ignored.
    constructor(target: Any?, kind: Int, unused: Int) : this(kind, target)

    /**
     * kinds 1, 3, 4 and the default branch force-unwrap intent, so a null intent there throws
     * NullPointerException. kinds 8 and 10 check for null instead.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                (target as MapLocationViewHolder).refresh()
                return
            }
            1 -> {
                (target as IntentHandler).handleIntent(intent!!)
                return
            }
            2 -> {
                // No work is done on the broadcast thread: a TaskRunnable built from the runner
                // and code 2 goes to TaskRunner's shared executor.
                val runner = target as TaskRunner
                TaskRunner.executor.execute(TaskRunnable(runner, 2))
                return
            }
            3 -> {
                val registry = target as ReceiverRegistry

                // Holding the registry's lock while collecting and dispatching keeps other threads
                // that lock on it from interleaving with this pass.
                synchronized(registry) {
                    val matching = ArrayList<BroadcastReceiver>()

                    // Keys are receivers and values are their filters. A receiver matches when its
                    // filter lists the broadcast's action, and all matches are gathered before any
                    // of them is called.
                    for ((key, value) in registry.receivers) {
                        if ((value as IntentFilter).hasAction(intent!!.action)) {
                            matching.add(key as BroadcastReceiver)
                        }
                    }

                    // Each matched receiver gets the same context and intent, in the registry's
                    // iteration order.
                    for (receiver in matching) {
                        receiver.onReceive(context, intent)
                    }
                }
                return
            }
            4 -> {
                // Only these two actions change userPresent; any other action leaves it as it was.
                if (Intent.ACTION_USER_PRESENT == intent!!.action) {
                    (target as ScreenState).userPresent = true
                } else if (Intent.ACTION_SCREEN_OFF == intent.action) {
                    (target as ScreenState).userPresent = false
                }
                return
            }
            5 -> {
                (target as zc_2).c()
                return
            }
            6 -> {
                (target as le_2).c(3)
                return
            }
            7 -> {
                val connectivityManager =
                    context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                // Maps the active network to the observer's network type code.
                val networkType: Int = run {
                    if (connectivityManager == null) {
                        return@run 0
                    }
                    // A SecurityException while reading the active network yields 0, the same code
                    // as a missing ConnectivityManager.
                    val activeNetworkInfo = try {
                        connectivityManager.activeNetworkInfo
                    } catch (exception: SecurityException) {
                        return@run 0
                    }
                    // No active network, or one that is not connected, yields 1.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        return@run 1
                    }
                    // Worked trace: type 0 with subtype 13 gives 5, type 5 with subtype 1 gives 3,
                    // type 1 gives 2, type 9 gives 7, and an unlisted type such as 7 gives 8.
                    when (activeNetworkInfo.type) {
                        0, 4, 5 -> when (activeNetworkInfo.subtype) {
                            1, 2 -> 3
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                            13 -> 5
                            18 -> 2
                            // Subtype 20 gives 9 only when li1.a is at least 29, otherwise 0.
                            20 -> if (li1.a >= 29) 9 else 0
                            else -> 6
                        }
                        1 -> 2
                        6 -> 5
                        9 -> 7
                        else -> 8
                    }
                }
                // Code 5 takes an extra step only when li1.a is at least 31; every other case
                // reports networkType directly.
                if (li1.a >= 31 && networkType == 5) {
                    val observer = target as ib1?
                    run telephony@{
                        val telephonyManager = try {
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                        } catch (e: RuntimeException) {
                            return@telephony
                        }
                        telephonyManager!!
                        try {
                            // If registering and unregistering m91(observer) succeeds, the method
                            // returns without calling ib1.f. A RuntimeException from the service
                            // lookup or from either call falls through to ib1.f(5, observer).
                            val callback = m91(observer)
                            telephonyManager.registerTelephonyCallback(context.mainExecutor, callback)
                            telephonyManager.unregisterTelephonyCallback(callback)
                            return
                        } catch (e: RuntimeException) {
                            // Falls back to reporting the plain network type.
                        }
                    }
                    ib1.f(5, observer)
                } else {
                    // The target passed as observer here may be null, since it is cast as
                    // nullable.
                    ib1.f(networkType, target as ib1?)
                }
                return
            }
            8 -> {
                // A null intent, a null action and any action other than TRIGGERS_AVAILABLE each
                // only log a warning.
                if (intent == null) {
                    val logger = (target as MeasurementContext).logger
                    MeasurementContext.checkInitialized(logger)
                    logger.warnLog.log("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        val logger = (target as MeasurementContext).logger
                        MeasurementContext.checkInitialized(logger)
                        logger.warnLog.log("App receiver called with null action")
                    } else if (action != "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                        val logger = (target as MeasurementContext).logger
                        MeasurementContext.checkInitialized(logger)
                        logger.warnLog.log("App receiver called with unknown action")
                    } else {
                        val measurement = target as MeasurementContext
                        ad_2.a()
                        // Even for the expected action, nothing is scheduled unless the
                        // TRIGGERS_AVAILABLE flag is enabled. In that case an IndexedRunnable with
                        // code 27 is posted to the scheduler rather than run on the broadcast
                        // thread.
                        if (measurement.config.isEnabled(null, ConfigFlags.TRIGGERS_AVAILABLE)) {
                            val logger = measurement.logger
                            MeasurementContext.checkInitialized(logger)
                            logger.verboseLog.log("App receiver notified triggers are available")
                            val scheduler = measurement.scheduler
                            MeasurementContext.checkInitialized(scheduler)
                            scheduler.post(IndexedRunnable(measurement, 27))
                        }
                    }
                }
                return
            }
            9 -> {
                // Acts once. Only when target is non-null and its b() is true does it call
                // FirebaseMessaging.b with 0, unregister this receiver through the context from
                // a() and clear target, so later broadcasts skip the branch.
                val task = target as d50?
                if (task != null && task.b()) {
                    // Only evaluates the debug-logging check; nothing is logged.
                    if (!Log.isLoggable("FirebaseMessaging", Log.DEBUG) && Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                        Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                    }
                    val current = target as d50
                    current.d as FirebaseMessaging
                    FirebaseMessaging.b(current, 0L)
                    (target as d50).a().unregisterReceiver(this)
                    target = null
                }
                return
            }
            10 -> {
                if (intent != null) {
                    val action = intent.action
                    if ("android.intent.action.AIRPLANE_MODE" == action) {
                        // Sent only when the intent carries a state extra; arg1 is 1 when that
                        // extra is true and 0 otherwise, with what set to 10.
                        if (intent.hasExtra("state")) {
                            val dispatcher = target as com.squareup.picasso.Dispatcher
                            val stateAirplaneMode =
                                if (intent.getBooleanExtra("state", false)) 1 else 0
                            val handler = dispatcher.handler
                            handler.sendMessage(handler.obtainMessage(10, stateAirplaneMode, 0))
                        }
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
                        com.squareup.picasso.n0_2.a
                        // The active NetworkInfo, which may be null, travels as the message object
                        // with what set to 9 on the dispatcher's handler.
                        val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val dispatcher = target as com.squareup.picasso.Dispatcher
                        val networkInfo = connectivityManager.activeNetworkInfo
                        val handler = dispatcher.handler
                        handler.sendMessage(handler.obtainMessage(9, networkInfo))
                    }
                }
                return
            }
            else -> {
                // Any kind not matched above, including negative values, lands here and reacts
                // only to NFC adapter state changes.
                if (intent!!.action == NfcAdapter.ACTION_ADAPTER_STATE_CHANGED) {
                    (target as NfcStateMonitor).updateNfcState()
                }
                return
            }
        }
    }


    /**
     * Registers for connectivity changes on the context from the d50 target, so target must still
     * be set. The kind 9 branch later unregisters through that same context.
     */
    fun registerReceiver2() {
        // Only evaluates the debug-logging check; nothing is logged.
        if (!Log.isLoggable("FirebaseMessaging", Log.DEBUG) && Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            Log.isLoggable("FirebaseMessaging", Log.DEBUG)
        }
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (this.target as d50).a().registerReceiver(this, filter)
    }
}
