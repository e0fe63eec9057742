/*
 * Gets the card registration URL from the config repository. It reads the English key when the
 * device language is English and the French key for any other language.
 */
package app.nfc.links

import config.ConfigRepository
import app.card.ui.AppUtils.isDeviceLanguage
import javax.inject.Inject
import quebec.artm.chrono.ticketing.common.Language
import app.config.ConfigKey
import app.deeplink.BaseUseCase

class RegisterCardUrlProvider @Inject constructor(
    val configRepository: ConfigRepository
) : BaseUseCase() {

    /**
     * The language is checked on every call, so a language switch changes which key the next fetch
     * reads.
     */
    suspend fun fetchUrl() =
        if (isDeviceLanguage(Language.ENGLISH))
            configRepository.getEntry<String>(ConfigKey.CHRONO_NFC_READING_REGISTER_CARD_URL_EN)
        else
            configRepository.getEntry<String>(ConfigKey.CHRONO_NFC_READING_REGISTER_CARD_URL_FR)
}
