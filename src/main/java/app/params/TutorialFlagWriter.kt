/*
 * Saves the tutorial flag to shared preferences under the same key that the reader reads.
 */
package app.params

import app.deeplink.SuspendUseCase
import app.result.Success as SuccessResult
import config.SharedPrefsConfigRepository
import app.repository.ConfigRepository
import config2.ConfigRepositoryImpl
import javax.inject.Inject

class TutorialFlagWriter @Inject constructor(
    private val configRepository: ConfigRepository
) : SuspendUseCase<TutorialParams, SuccessResult<Unit>>() {

    override suspend fun doExecute(params: TutorialParams): SuccessResult<Unit> {
        val preferences = ((configRepository as ConfigRepositoryImpl).configDataSource as SharedPrefsConfigRepository)
            .preferencesProvider
            .preferences
        // Without preferences nothing is written, but success is still returned.
        val editor = preferences?.edit()
        editor?.putBoolean("SHOULD_SHOW_TUTORIAL", params.showTutorial)
        // apply saves in the background and does not wait for the disk.
        editor?.apply()
        return SuccessResult(Unit)
    }
}
