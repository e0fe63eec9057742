/*
 * Drives receiver registration from the number of collectors of the shared flow. The first
 * collector triggers an immediate state read and registers for adapter broadcasts. Each broadcast
 * re-reads the adapter and emits only when the state differs from the replayed one. When the last
 * collector leaves, the receiver is unregistered and the replay cache is cleared, so the next
 * first collector starts from a fresh reading.
 */
package app.injection2

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import quebec.artm.chrono.ticketing.data.datasource.opus.NFCState

/** Observes the state of the NFC adapter through a broadcast receiver that is registered only while
 * [nfcStateFlow] has subscribers. **/
class NfcStateMonitor @Inject constructor(
    private val application: Application,
    private val nfcAdapter: NfcAdapter?
) : CoroutineScope {

    /**
     * Tracks whether stateReceiver is currently registered, so register and unregister stay paired
     * and unregister is never called on a receiver that was not registered.
     */
    private var registered = false

    /**
     * Ignores the broadcast's contents and re-reads the adapter directly, so any adapter state
     * change yields the current state.
     */
    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateNfcState()
        }
    }
    /**
     * With replay 1 and DROP_OLDEST, tryEmit always succeeds, and late collectors immediately
     * receive the latest state.
     */
    val nfcStateFlow = MutableSharedFlow<NFCState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    init {
        // distinctUntilChanged reduces the count to transitions between zero and non-zero, so
        // going from 1 to 2 collectors does nothing.
        nfcStateFlow.subscriptionCount
            .map { count -> count > 0 }
            .distinctUntilChanged()
            .onEach { hasSubscribers ->
                if (hasSubscribers) {
                    if (!registered) {
                        registered = true
                        // The state is emitted before registering, so the first collector gets a
                        // value without waiting for a broadcast.
                        updateNfcState()
                        application.registerReceiver(stateReceiver, IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED))
                    }
                } else if (registered) {
                    application.unregisterReceiver(stateReceiver)
                    // Clearing the cache keeps a stale state from replaying to future collectors,
                    // and lets the check in updateNfcState emit again on the next start.
                    nfcStateFlow.resetReplayCache()
                    registered = false
                }
            }
            .launchIn(this)
    }

    fun updateNfcState() {
        val nfcState = when {
            // A null adapter means the device has no NFC, and the null check smart-casts
            // nfcAdapter for the isEnabled read below.
            nfcAdapter == null -> NFCState.NOT_SUPPORTED
            nfcAdapter.isEnabled -> NFCState.SUPPORTED
            else -> NFCState.DISABLED
        }
        // Suppresses duplicates: if SUPPORTED is cached and the adapter is still enabled, nothing
        // is emitted.
        if (nfcStateFlow.replayCache.firstOrNull() != nfcState) {
            nfcStateFlow.tryEmit(nfcState)
        }
    }
}
