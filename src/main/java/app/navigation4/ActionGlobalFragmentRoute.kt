/*
 * Carries the five arguments of the global route action as navigation directions. A navigator
 * reads actionId to pick the destination and arguments to get a bundle built from the fields. Each
 * read of arguments builds a fresh bundle.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType

public data class ActionGlobalFragmentRoute(
  public val routeId: Long,
  public val agencyId: Long,
  public val gtfsRouteId: String,
  public val shortName: String,
  public val directionType: DirectionType
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_global_fragment_route

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putLong("routeId", this.routeId)
      result.putString("gtfsRouteId", this.gtfsRouteId)
      result.putString("shortName", this.shortName)
      result.putLong("agencyId", this.agencyId)
      // The type check runs on DirectionType's class at run time. Parcelable is tried before
      // Serializable, so a type that implements both is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(DirectionType::class.java)) {
        result.putParcelable("directionType", this.directionType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DirectionType::class.java)) {
        result.putSerializable("directionType", this.directionType as Serializable)
      } else {
        // Reached only when DirectionType implements neither interface, so reading arguments fails
        // rather than returning a bundle without that key.
        throw UnsupportedOperationException("${DirectionType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  // hashCode and toString follow the argument order, not the constructor order
  override fun hashCode(): Int {
    // Combines the fields with the multiplier 31, so two routes that differ only in which field
    // holds a value still get different hashes in most cases.
    var result = routeId.hashCode()
    result = result * 31 + gtfsRouteId.hashCode()
    result = result * 31 + shortName.hashCode()
    result = result * 31 + agencyId.hashCode()
    result = result * 31 + directionType.hashCode()
    return result
  }

  override fun toString(): String =
    "ActionGlobalFragmentRoute(routeId=$routeId, gtfsRouteId=$gtfsRouteId, shortName=$shortName, agencyId=$agencyId, directionType=$directionType)"
}
