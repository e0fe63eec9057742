/*
 * Picks the English or French FAQ URL based on the device language, reads it from the config data
 * source, and opens it in a custom tab.
 */
package app.chrono

import android.content.Context
import app.card.ui.AppUtils
import app.config.ConfigKey
import quebec.artm.chrono.ticketing.common.Language
import config2.ConfigRepositoryImpl
import kotlinx.coroutines.flow.first
import app.util.openInCustomTab

class FaqUrlOpener(private val scope: FaqScope, private val context: Context) {
    suspend fun open() {
        // Throws ClassCastException unless the repository is a ConfigRepositoryImpl.
        val configDataSource = (scope.configRepository as ConfigRepositoryImpl).configDataSource
        val urlFlow =
            if (AppUtils.isDeviceLanguage(Language.ENGLISH)) {
                configDataSource.getEntry<String>(ConfigKey.CHRONO_FAQ_URL_EN)
            } else {
                configDataSource.getEntry<String>(ConfigKey.CHRONO_FAQ_URL_FR)
            }
        // Suspends until the entry flow emits. A null URL skips opening.
        val url = urlFlow.first()
        url?.let { context.openInCustomTab(it) }
    }
}
