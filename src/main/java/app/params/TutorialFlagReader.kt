package app.params

import app.deeplink.BaseUseCase
import app.result.Success as SuccessResult
import config.SharedPrefsConfigRepository
import app.repository.ConfigRepository
import config2.ConfigRepositoryImpl
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TutorialFlagReader @Inject constructor(
    private val configRepository: ConfigRepository
) : BaseUseCase() {

    suspend fun doExecute(): Boolean {
        // These casts require ConfigRepositoryImpl backed by SharedPrefsConfigRepository; any
        // other implementation throws ClassCastException.
        val preferences = ((configRepository as ConfigRepositoryImpl).configDataSource as SharedPrefsConfigRepository)
            .preferencesProvider
            .preferences
        // Without preferences the tutorial is shown by default
        val shTutorialFlag = preferences?.getBoolean("SHOULD_SHOW_TUTORIAL", true) ?: true

        // Only the Boolean is returned; the SuccessResult wrapper is dropped.
        return SuccessResult(shTutorialFlag).data
    }

    /** Whether the card reader's tutorial is still to be shown, read when collected. */
    val shouldShowTutorial: Flow<Boolean>
        get() = flow { emit(doExecute()) }
}
