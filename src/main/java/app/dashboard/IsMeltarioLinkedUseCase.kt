package app.dashboard

import app.repository.ChronoProfileRepository
import app.repository.MeltarioAuthenticationRepository
import app.result.Success
import javax.inject.Inject

class IsMeltarioLinkedUseCase @Inject constructor(
    private val meltarioAuthenticationRepository: MeltarioAuthenticationRepository,
    private val chronoProfileRepository: ChronoProfileRepository
) {
    suspend fun isLinked(): Boolean {
        val result = chronoProfileRepository.getCurrentUser()
        // A failed profile fetch counts as not linked. The authentication repository is not
        // consulted here.
        return result is Success && result.value.isMeltarioConnected
    }
}
