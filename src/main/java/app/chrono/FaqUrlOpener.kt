package app.chrono

import android.content.Context
import app.card.ui.AppUtils
import app.config.ConfigKey
import quebec.artm.chrono.ticketing.common.Language
import app.repository.ConfigRepositoryImpl
import app.util.first
import app.util.openInCustomTab

class FaqUrlOpener(private val scope: FaqScope, private val context: Context) {
    suspend fun open() {
        // Throws ClassCastException unless the repository is ConfigRepositoryImpl.
        val configDataSource = (scope.configRepository as ConfigRepositoryImpl).configDataSource
        val urlFlow =
            if (AppUtils.isDeviceLanguage(Language.ENGLISH)) {
                configDataSource.getString(ConfigKey.CHRONO_FAQ_URL_EN)
            } else {
                configDataSource.getString(ConfigKey.CHRONO_FAQ_URL_FR)
            }
        val url = urlFlow.first()
        // A null URL opens nothing.
        url?.let { context.openInCustomTab(it) }
    }
}
