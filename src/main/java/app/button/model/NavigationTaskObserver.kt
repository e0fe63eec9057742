/*
 * Turns the list's navigation events into fragment actions: a login task opens the account screen
 * for a result, and any other task goes to the fragment's navigate.
 */
package app.button.model

import android.content.Intent
import androidx.lifecycle.Observer
import app.navigation.LoginNavTask
import app.navigation.NavTask
import quebec.artm.chrono.ticketing.ui.transitfare.listTransitfare.ListTransitFareFragment
import quebec.artm.chrono.ui.account.AccountActivity

class NavigationTaskObserver(
    val fragment: ListTransitFareFragment,
) : Observer<NavTask> {
    override fun onChanged(value: NavTask) {
        if (value is LoginNavTask) {
            // Login goes through the account screen, started for a result
            val context = fragment.context
            // The result comes back to the fragment under request code 8476.
            fragment.startActivityForResult(Intent(context, AccountActivity::class.java), 8476)
        } else {
            fragment.navigate(value)
        }
    }
}
