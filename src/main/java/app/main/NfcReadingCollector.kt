package app.main

import app.repository.AppComponent
import app.config.ConfigKey
import quebec.artm.chrono.ui.main.MainActivity

class NfcReadingCollector(private val activity: MainActivity) {

    suspend fun collectNfcReading() {

        (activity.configRepository as AppComponent).settings.flowOf(ConfigKey.CHRONO_NFC_READING_ACTIVATE)
            .collect(MainActivityCollector(activity, 3))
    }
}
