package app.params

import app.deeplink.UseCase
import app.result.Success as SuccessResult
import config.SharedPrefsConfigRepository
import app.repository.ConfigRepository
import config2.ConfigRepositoryImpl
import javax.inject.Inject

class TutorialFlagReader @Inject constructor(
    private val configRepository: ConfigRepository
) : UseCase<Boolean>() {

    suspend fun doExecute(): Boolean {
        // These casts require ConfigRepositoryImpl backed by SharedPrefsConfigRepository; any
        // other implementation throws ClassCastException.
        val preferences = ((configRepository as ConfigRepositoryImpl).configDataSource as SharedPrefsConfigRepository)
            .preferencesProvider
            .getSharedPreferences()
        // Without preferences the tutorial is shown by default
        val shTutorialFlag = preferences?.getBoolean("SHOULD_SHOW_TUTORIAL", true) ?: true

        // Only the Boolean is returned; the SuccessResult wrapper is dropped.
        return SuccessResult(shTutorialFlag).data
    }
}
