/*
 * Dials the Meltario phone number read from configuration, and returns Failure without dialing
 * when no number is available.
 */
package app.chrono

import androidx.fragment.app.FragmentActivity
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.config.ConfigKey
import app.repository.ConfigRepository
import app.util.firstValueOrNull
import javax.inject.Inject

class MeltarioPhoneCaller @Inject constructor(
    private val configRepository: ConfigRepository,
    private val callPhoneUseCase: CallPhoneUseCase,
) {
    suspend fun callPhoneNumber(activity: FragmentActivity): Result2<Unit> {
        val phoneNumber =
            configRepository.observe<String>(ConfigKey.MELTARIO_PHONE_NUMBER).firstValueOrNull()

        return if (phoneNumber != null) {
            callPhoneUseCase.dialNumber(activity, phoneNumber)
            // Success is returned once dialNumber has been called; no result from the dialing
            // itself is checked.
            Success(Unit)
        } else {
            Failure(RuntimeException("Could not retrieve Meltario phoneNumber"))
        }
    }
}
