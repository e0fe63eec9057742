/*
 * Fetches the OPUS fare selector URL from the config repository as a String entry. It picks the
 * English key when the device language is English and the French key for every other language.
 */
package app.nfc.links

import config.ConfigRepository
import app.card.ui.AppUtils.isDeviceLanguage
import javax.inject.Inject
import quebec.artm.chrono.ticketing.common.Language
import app.config.ConfigKey
import app.deeplink.BaseUseCase

class OpusFareSelectorUrlProvider @Inject constructor(
    val configRepository: ConfigRepository
) : BaseUseCase() {

    /**
     * The language is checked on every call, so a language change between two calls makes the next
     * one read the other key.
     */
    suspend fun fetchUrl() =
        if (isDeviceLanguage(Language.ENGLISH))
            configRepository.getEntry<String>(ConfigKey.CHRONO_NFC_OPUS_FARE_SELECTOR_URL_EN)
        else
            configRepository.getEntry<String>(ConfigKey.CHRONO_NFC_OPUS_FARE_SELECTOR_URL_FR)
}
