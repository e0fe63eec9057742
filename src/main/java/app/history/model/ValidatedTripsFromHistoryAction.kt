/*
 * Navigation directions from the history screen to the validated-trips screen: actionId names the
 * graph's action, arguments carries the fare id under "transitFareId", and equality and hashing
 * rest on that id alone.
 */
package app.history.model

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources.ResourceIds

/** The navigation action to the validated-ticket screen, with the fare it shows. */
class ValidatedTripsFromHistoryAction(
    val transitFareId: Long,
) : NavDirections {
    override val actionId: Int = ResourceIds.action_historyFragment_to_validatedTripsFragment

    override val arguments: Bundle
        get() = Bundle().apply { putLong("transitFareId", transitFareId) }

    override fun equals(other: Any?): Boolean = other is ValidatedTripsFromHistoryAction && transitFareId == other.transitFareId

    override fun hashCode(): Int = transitFareId.hashCode()
}
