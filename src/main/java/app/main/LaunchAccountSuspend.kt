/*
 * Suspending task that opens the account screen and tells it whether the current profile is a
 * Chrono account.
 */
package app.main

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.main.MainActivity

class LaunchAccountSuspend(
    val activity: MainActivity,
    val context: MainActivity?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isUserLoggedIn = activity.profileDataProvider.isChronoAccount()
        // The flag is read before this check, so with a null context it is queried but nothing is
        // launched.
        if (context != null) {
            val intent = Intent(context, AccountActivity::class.java)
            intent.putExtra("extra_is_user_logged_in", isUserLoggedIn)
            context.startActivity(intent)
        }
    }
}
