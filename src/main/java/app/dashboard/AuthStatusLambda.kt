/*
 * Calls refreshAuth on the owner's repository; only a Success result sets the shared status to
 * UNLINKED, and any other result leaves it unchanged.
 */
package app.dashboard

import app.result.Success
import app.dashboard.AuthViewModel
import app.dashboard.AuthViewModel as BixiAuthProvider

internal class AuthStatusLambda(private val owner: AuthViewModel) {
    suspend operator fun invoke() {
        val result = owner.bixiAuthRepository.refreshAuth()
        if (result is Success) {
            owner.statusData.value = BixiAuthProvider.BixiAuthStatus.UNLINKED
        }
    }
}
