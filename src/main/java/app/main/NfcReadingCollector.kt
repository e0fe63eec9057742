/*
 * Observes the NFC-reading config flag and hands each emitted Boolean to a MainFlowCollector,
 * suspending while the flow is collected.
 */
package app.main

import app.config.ConfigKey
import quebec.artm.chrono.ui.main.MainActivity

class NfcReadingCollector(private val activity: MainActivity) {

    suspend fun collectNfcReading() {

        activity.configRepository.observe<Boolean>(ConfigKey.CHRONO_NFC_READING_ACTIVATE)
            .collect(MainFlowCollector(activity, 3))
    }
}
