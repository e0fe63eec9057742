package app.nfc.links

import config.ConfigRepository
import javax.inject.Inject
import keys.EntryKey
import app.config.ConfigKey
import usecase.BaseProvider

class NfcReadingBetaTagProvider @Inject constructor(
    val configRepository: ConfigRepository
) : BaseProvider() {

    /**
     * Not language-dependent. Reads through observePreference with an EntryKey, unlike the URL
     * providers' observeKey.
     */
    suspend fun fetchTag() =
        configRepository.sharedPrefsRepository.configStore.observePreference(EntryKey(ConfigKey.CHRONO_NFC_READING_BETA_TAG.name))
}
