/*
 * Checks the NFCState that NfcStateMonitor reports through nfcStateFlow. A null adapter gives
 * NOT_SUPPORTED. With an adapter, the state follows the NFC switch as each adapter-state broadcast
 * arrives. Robolectric's main looper is idled by hand so the flow's emissions and the broadcast
 * get delivered.
 */
package quebec.artm.chrono.card

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Looper
import app.injection2.NfcStateMonitor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter
import quebec.artm.chrono.ticketing.data.datasource.opus.NFCState

/** Whether the phone has NFC and whether it is on, as the card reader's screens follow it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NfcStateTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Collects only the first state, on the monitor's own scope, idling the main looper until that
     * job completes. It would spin forever if the flow never emitted.
     */
    private fun NfcStateMonitor.current(): NFCState {
        var state: NFCState? = null
        val job = launch { state = nfcStateFlow.first() }
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        return state!!
    }

    @Test
    fun aPhoneWithoutNfcIsNotSupported() {
        assertEquals(NFCState.NOT_SUPPORTED, NfcStateMonitor(app, null).current())
    }

    @Test
    fun theStateFollowsTheNfcSwitch() {
        shadowOf(app.packageManager).setSystemFeature("android.hardware.nfc", true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        val adapter = NfcAdapter.getDefaultAdapter(app)
        // The hardware exists but is switched off, so the first state should be DISABLED.
        shadowOf(adapter).setEnabled(false)
        val monitor = NfcStateMonitor(app, adapter)
        val states = mutableListOf<NFCState>()
        monitor.launch { monitor.nfcStateFlow.collect { states += it } }
        // The collector starts and receives DISABLED before the switch changes.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(adapter).setEnabled(true)
        // The broadcast makes the monitor look at the adapter again. Exactly two states are
        // expected, so no repeat of DISABLED is emitted along the way.
        app.sendBroadcast(Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(NFCState.DISABLED, NFCState.SUPPORTED), states)
    }
}
