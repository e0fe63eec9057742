/*
 * Keeps the chosen end point and the planning being assembled for the search screen, next to the
 * SearchViewModel it receives as a suggestion provider. reset returns both to their defaults.
 */
package app.search.suggestions

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.dashboard.SearchViewModel
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import quebec.artm.chrono.ui.planner.toolbar.EndPoint

class SearchViewModel2(application: Application,
                      val suggestionsProvider: SearchViewModel)
    : AndroidViewModel(application) {
    var endPoint: EndPoint = EndPoint.NONE

    var planning: Planning =
        Planning()

    fun reset() {
        endPoint = EndPoint.NONE
        planning =
            Planning()
    }

    // Takes over only the end points that are set in the given planning
    fun updatePlanning(planning: Planning) {
        // Origin and destination merge separately, so a null field in the argument keeps the
        // current value. For example, current origin A and destination B, merged with origin null
        // and destination C, give origin A and destination C.
        this.planning = when {
            planning.origin != null -> this.planning.copy(origin = planning.origin)
            else -> this.planning
        }
        this.planning = when {
            planning.destination != null -> this.planning.copy(destination = planning.destination)
            else -> this.planning
        }

    }

}
