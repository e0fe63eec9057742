/*
 * Navigation directions for the planner toolbar action. Unlike the summary directions, the
 * Planning argument here is nullable.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import java.io.Serializable
import quebec.artm.chrono.R

public data class GenericPlannerToolbar(
  public val planning: Planning?
) : NavDirections {
  override val actionId: Int
    get() = R.id.genericPlannerToolbar

  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Planning::class.java)) {
        // The nullable cast lets a null planning pass through, so it is stored under "planning" as
        // a null value instead of failing.
        result.putParcelable("planning", this.planning as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Planning::class.java)) {
        result.putSerializable("planning", this.planning as Serializable?)
      } else {
        // Thrown on each read of arguments if Planning implements neither interface, even when
        // planning is null.
        throw UnsupportedOperationException("${Planning::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
