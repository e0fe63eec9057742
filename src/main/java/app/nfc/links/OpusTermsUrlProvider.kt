/*
 * Supplies the OPUS terms URL from the config repository. It uses the English entry for an English
 * device language and the French entry in all other cases.
 */
package app.nfc.links

import config.ConfigRepository
import app.card.ui.AppUtils.isDeviceLanguage
import javax.inject.Inject
import quebec.artm.chrono.ticketing.common.Language
import app.config.ConfigKey
import app.deeplink.BaseUseCase

class OpusTermsUrlProvider @Inject constructor(
    val configRepository: ConfigRepository
) : BaseUseCase() {

    /**
     * The language test runs on each call rather than once at construction, so the selected key
     * follows the current device language.
     */
    suspend fun fetchUrl() =
        if (isDeviceLanguage(Language.ENGLISH))
            configRepository.getEntry<String>(ConfigKey.CHRONO_NFC_OPUS_TERMS_URL_EN)
        else
            configRepository.getEntry<String>(ConfigKey.CHRONO_NFC_OPUS_TERMS_URL_FR)
}
