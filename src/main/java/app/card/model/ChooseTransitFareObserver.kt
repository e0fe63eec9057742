/*
 * Reacts to values from the fare-choosing screen, and type decides how each value is read. Type 0
 * takes an action click and opens the account screen for a result, but only on the primary action.
 * Type 2 hands a navigation task to the fragment. Any other type reads a Boolean and shows the
 * dialog only when it is true.
 */
package app.card.model

import android.content.Intent
import androidx.lifecycle.Observer
import app.navigation.NavTask
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.choosetransitfare.ChooseTransitFareFragment
import quebec.artm.chrono.ui.account.AccountActivity
import ui.bottomsheet.ActionClick
import ui.bottomsheet.ActionType2

class ChooseTransitFareObserver(private val fragment: ChooseTransitFareFragment,
    private val type: Int) : Observer<Any> {
    override fun onChanged(t: Any) {
        when (type) {
            0 -> {
                when ((t as ActionClick).actionResponse) {
                    ActionType2.ON_PRIMARY_ACTION -> {
                        val context = fragment.context
                        val intent = Intent(context, AccountActivity::class.java)
                        fragment.startActivityForResult(intent, 8476)
                    }
                    else -> return
                }
            }
            2 -> {
                val navigationTask = t as NavTask
                fragment.navigate(navigationTask)
            }
            else -> {
                // False does nothing; a non-Boolean value throws a ClassCastException.
                if (t as Boolean) {
                    val context = fragment.requireContext()
                    val parentFragmentManager = fragment.parentFragmentManager
                    FareScreenHelpers.showDialog(context, parentFragmentManager, true)
                }
                return
            }
        }
    }
        
}
