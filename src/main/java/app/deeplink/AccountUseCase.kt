/*
 * Exposes the repository's email lookup as a suspending call for injected callers.
 */
package app.deeplink

import app.repository2.AccountRepository
import javax.inject.Inject

class AccountUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) : BaseUseCase() {
    suspend fun loadAccount() =
        accountRepository.getEmail()
}
