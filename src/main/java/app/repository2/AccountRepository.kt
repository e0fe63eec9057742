package app.repository2

import app.result.Result2
import app.settings.AuthStatus

/** The signed-in account as this device knows it (AccountEmailRepositoryImpl). */
interface AccountRepository {
    fun getEmail(): Result2<String>

    fun getAccountStatus(): AuthStatus
}
