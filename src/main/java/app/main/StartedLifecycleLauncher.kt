/*
 * Collects the NFC-reading flag only while the activity is at least STARTED: repeatOnLifecycle
 * cancels collection on stop and starts a fresh collector on each restart.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import quebec.artm.chrono.ui.main.MainActivity

class StartedLifecycleLauncher(private val activity: MainActivity) {

    suspend fun launch() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            NfcReadingCollector(activity).collectNfcReading()
        }
    }
}
