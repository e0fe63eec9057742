/*
 * Fetches an access token from the Meltario authentication repository, using a per-instance mutex
 * so that concurrent calls run one after another.
 */
package app.auth

import app.repository.MeltarioAuthenticationRepository
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MeltarioLoginUseCase @Inject constructor(
    private val meltarioAuthenticationRepository: MeltarioAuthenticationRepository
) {
    private val mutex = Mutex()

    suspend fun loginMeltario() = mutex.withLock {
        meltarioAuthenticationRepository.fetchAccessToken()
    }
}
