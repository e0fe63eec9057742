/*
 * Opens the block page URL from configuration in the given activity, taking the English URL when
 * the device language is English and the French URL in every other case.
 */
package app.chrono

import android.app.Activity
import app.card.ui.AppUtils
import quebec.artm.chrono.ticketing.common.Language
import app.config.ConfigKey
import app.util.awaitFirstValue
import app.util.openUrl

class OpenBlockedPageLambda(private val settingsScope: SettingsScope, private val activity: Activity) {
    suspend operator fun invoke() {
        val configRepository = settingsScope.configRepository
        val flow = if (AppUtils.isDeviceLanguage(Language.ENGLISH)) {
            configRepository.observeEntry(ConfigKey.CHRONO_BLOQGUE_URL_EN)
        } else {
            configRepository.observeEntry(ConfigKey.CHRONO_BLOQGUE_URL_FR)
        }

        val blockUrl = flow.awaitFirstValue()

        // When no URL value is available, the method returns without opening anything.
        if (blockUrl != null) {
            activity.openUrl(blockUrl)
        }
    }
}
