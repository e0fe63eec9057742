package app.repository2

import app.fare.CredentialRepository
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.settings.AuthStatus
import javax.inject.Inject

/**
 * [AccountRepository] implementation.
 */
class AccountEmailRepositoryImpl @Inject constructor(
    private val accountLocalDataSource: CredentialRepository
) : AccountRepository {

    override fun getEmail(): Result2<String> {

        // A missing key or null value becomes an empty string, so an unset and an empty stored
        // email both end in ErrorResult.
        val emailString = accountLocalDataSource.authStore.preferences.getString("CREDENTIAL_EMAIL", "") ?: ""

        // return a SuccessResult object to report result of request.
        return if (emailString.isNotEmpty()) SuccessResult(emailString)
        // return an ErrorResult object to report problem. It is loaded with an exception object describing it.
        else ErrorResult(IllegalStateException("Could not retrieve email for this user."))

    }

    override fun getAccountStatus(): AuthStatus = accountLocalDataSource.authStore.getAuthenticationType()
}
