/*
 * Reports whether the Meltario account is linked, judged from the active partner message.
 */
package app.dashboard

import app.booking4.ActivePartnerMessageRepository
import app.repository.MeltarioAuthenticationRepository
import app.result.Success
import javax.inject.Inject

class IsMeltarioLinkedUseCase @Inject constructor(
    val meltarioAuthenticationRepository: MeltarioAuthenticationRepository,
    private val chronoProfileRepository: ActivePartnerMessageRepository
) {
    suspend fun isLinked(): Boolean {
        val result = chronoProfileRepository.fetchActiveMessage()
        // A failed fetch counts as not linked, so this never throws on a Failure result.
        return result is Success && result.value.isMeltarioConnected
    }
}
