package app.nfc.links

import config.ConfigRepository
import javax.inject.Inject
import app.config.ConfigKey
import app.deeplink.BaseUseCase

class NfcReadingBetaTagProvider @Inject constructor(
    val configRepository: ConfigRepository
) : BaseUseCase() {

    /**
     * Not language-dependent; a Boolean entry, unlike the URL providers' String ones.
     */
    suspend fun fetchTag() =
        configRepository.getEntry<Boolean>(ConfigKey.CHRONO_NFC_READING_BETA_TAG)
}
