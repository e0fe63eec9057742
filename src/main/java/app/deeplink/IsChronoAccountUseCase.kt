package app.deeplink

import app.repository2.AccountRepository
import app.result.DataResult
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import app.settings.AuthStatus
import javax.inject.Inject

class IsChronoAccountUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) : ChronoUseCase() {

    suspend fun isChronoAccount(): Boolean {
        val result: DataResult<Boolean> =
            SuccessResult(accountRepository.getAccountStatus() == AuthStatus.CHRONO)
        return when (result) {
            is ErrorResult -> false
            is SuccessResult -> result.data
        }
    }
}
