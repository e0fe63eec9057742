/*
 * Tells whether the terms of use were seen by reading HAS_SEEN_TERMS_OF_USE from the preferences
 * MarkTermsOfUseSeenUseCase writes, under two method names.
 */
package transit

import config.SharedPrefsConfigRepository
import app.repository.ConfigRepository
import config2.ConfigRepositoryImpl
import javax.inject.Inject
import app.deeplink.BaseUseCase as UseCase

class TermsOfUseSeenUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) : UseCase() {
    
    suspend fun hasSeenTermsOfUse(): Boolean {
        // Null preferences or an unset key both give false.
        return ((configRepository as ConfigRepositoryImpl).configDataSource as SharedPrefsConfigRepository)
            .preferencesProvider.preferences
            ?.getBoolean("HAS_SEEN_TERMS_OF_USE", false) == true
    }

    /** The same check, under the name the fare choice calls it by. */
    suspend fun hasSeenTermOfUse(): Boolean = hasSeenTermsOfUse()
}
