/*
 * Passes each emitted navigation task to the HistoryFragment, which carries out the navigation.
 */
package app.history.model

import androidx.lifecycle.Observer
import app.navigation.NavTask
import quebec.artm.chrono.ticketing.ui.transitfare.listTransitfareHistory.HistoryFragment

internal class NavigationTaskObserver(private val fragment: HistoryFragment) : Observer<NavTask> {
    override fun onChanged(navigationTask: NavTask) {
        fragment.navigate(navigationTask)
    }
}
