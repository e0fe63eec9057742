/*
 * Navigation directions for the planner summary action. They pass one required Planning under the
 * key "planning".
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import java.io.Serializable
import quebec.artm.chrono.R

public data class GenericGoToPlannerSummary(
  public val planning: Planning
) : NavDirections {
  override val actionId: Int
    get() = R.id.generic_go_to_planner_summary

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The storage method is chosen from Planning's class at run time, and Parcelable is tried
      // before Serializable.
      if (Parcelable::class.java.isAssignableFrom(Planning::class.java)) {
        result.putParcelable("planning", this.planning as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Planning::class.java)) {
        result.putSerializable("planning", this.planning as Serializable)
      } else {
        // Thrown each time arguments is read if Planning implements neither interface, so the
        // action can't navigate without its planning.
        throw UnsupportedOperationException("${Planning::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
