package app.main

import app.booking4.UpdateLanguageLambda
import app.repository.UserSessionRepository
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LanguageSettingsSaver(private val owner: MainViewModel) {
    suspend fun save(): Any? {
        // A default-locale language code of "en" maps to "EN"; every other
        // language maps to "FR".
        val currentLanguage = Locale.getDefault().language.run {
            if(this == "en") "EN" else "FR"
        }

        // The profile update runs on the IO dispatcher, and its result is returned.
        return withContext(Dispatchers.IO) {
            UpdateLanguageLambda(
                (owner.chronoProfileRepository as UserSessionRepository).networkChronoProfileDataSource,
                language = currentLanguage
            ).invoke()
        }
    }
}
