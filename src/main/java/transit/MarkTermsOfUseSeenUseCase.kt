/*
 * Marks the terms of use as seen by setting HAS_SEEN_TERMS_OF_USE, the key TermsOfUseSeenUseCase
 * reads, in the preferences behind ConfigRepositoryImpl.
 */
package transit

import config.SharedPrefsConfigRepository
import app.repository.ConfigRepository
import config2.ConfigRepositoryImpl
import javax.inject.Inject
import app.deeplink.BaseUseCase as UseCase

class MarkTermsOfUseSeenUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) : UseCase() {
    
    suspend fun markTermsOfUseSeen() {
        ((configRepository as ConfigRepositoryImpl).configDataSource as SharedPrefsConfigRepository)
            .preferencesProvider.preferences?.edit()?.apply {
                putBoolean("HAS_SEEN_TERMS_OF_USE", true)
                // This is the editor's own apply, not Kotlin's scope function, and it saves the
                // edit.
                apply()
            }
    }
}
