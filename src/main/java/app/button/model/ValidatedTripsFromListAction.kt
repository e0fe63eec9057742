/*
 * A NavDirections that carries a fare id to the validated-ticket screen.
 */
package app.button.model

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources.ResourceIds

/** The navigation action to the validated-ticket screen, with the fare it shows. */
class ValidatedTripsFromListAction(
    val transitFareId: Long,
) : NavDirections {
    override val actionId: Int = ResourceIds.action_transitFareFragment_to_validatedTripsFragment

    /**
     * A new Bundle is built on each read and holds the fare id under the key transitFareId.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putLong("transitFareId", transitFareId) }

    /**
     * Equal exactly when the fare ids are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean = other is ValidatedTripsFromListAction && transitFareId == other.transitFareId

    override fun hashCode(): Int = transitFareId.hashCode()
}
