/*
 * Dispatches LiveData values for a CardAlertFragment, where the constructor's type decides how
 * onChanged casts each value, so an instance must only observe data of the matching kind. Card
 * navigation opens a CardInfoFragment dialog and attaches a new type 1 callback to its actions, so
 * one instance handles opening the dialog and another handles the actions that come back from it.
 */
package obnevio

import android.os.Bundle

import androidx.lifecycle.Observer

import quebec.artm.chrono.data.DirectionType

import app.cardinfo.CardAction
import app.cardinfo.CardInfoFragment
import app.cardinfo.CardNavigationData
import app.cardinfo.ScheduleAction
import app.cardinfo.UrlAction
import app.chrono.support.BookmarkNavigator
import app.ui.messages.MessageHelper

// type 0 handles message ids, 1 card actions, any other value card navigation
class ObserverCallback(
    private val owner: CardAlertFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (type) {
            0 -> {
                // The fragment's binding must still exist here, and the value must be an Int
                // message id.
                MessageHelper.showSnackbarAndFocus(owner.binding!!.root, o as Int)
            }
            1 -> {
                val action = o as CardAction
                when (action) {
                    is ScheduleAction -> {
                        // Route details always open in the outbound direction.
                        owner.session.openRouteDetail(action.routeId, action.agencyId, action.gtfsRouteId, action.shortName, DirectionType.OUTBOUND)
                    }
                    is UrlAction -> {
                        BookmarkNavigator.openUrl(owner.context, owner.view, action.url)
                    }
                    else -> {}
                }
            }
            else -> {
                val navigationData = o as CardNavigationData
                // Nothing is shown when the fragment is not attached to an activity.
                val activity = owner.activity
                activity?.let {
                    val bundle = Bundle().apply {
                        putLong("card_id", navigationData.cardId)
                    }
                    CardInfoFragment().apply {
                        arguments = bundle
                        show(it.supportFragmentManager, "FavoritesFragment")
                        // Tied to the fragment's view lifecycle, so action handling stops once
                        // that view is destroyed.
                        actionLiveData.observe(owner.viewLifecycleOwner, ObserverCallback(owner, 1))
                    }
                }
            }
        }
    }
}
