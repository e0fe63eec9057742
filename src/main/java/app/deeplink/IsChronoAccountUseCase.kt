/*
 * Reports whether the account repository's status is CHRONO, and offers the same Boolean check
 * under three method names so each caller can use the one it expects.
 */
package app.deeplink

import app.repository2.AccountRepository
import app.result.Result2 as DataResult
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import app.settings.AuthStatus
import javax.inject.Inject

class IsChronoAccountUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) : BaseUseCase() {

    suspend fun isChronoAccount(): Boolean {
        // True only when getAccountStatus() returns AuthStatus.CHRONO; any other status gives
        // false.
        val result: DataResult<Boolean> =
            SuccessResult(accountRepository.getAccountStatus() == AuthStatus.CHRONO)
        return when (result) {
            is ErrorResult -> false
            is SuccessResult -> result.data
        }
    }

    /** The same check, under the names the fare screens call it by. */
    suspend fun isUserLogged(): Boolean = isChronoAccount()

    suspend fun execute(): Boolean = isChronoAccount()
}
