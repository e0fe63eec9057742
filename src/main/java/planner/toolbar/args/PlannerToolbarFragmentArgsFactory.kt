/*
 * Builds PlannerToolbarFragmentArgs from a Bundle and requires a planning entry, whose value may
 * be null.
 */
package planner.toolbar.args

import android.os.Bundle
import android.os.Parcelable
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import java.io.Serializable

object PlannerToolbarFragmentArgsFactory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlannerToolbarFragmentArgs {
        // The class loader is set first so the Planning value can be unmarshalled from the bundle.
        bundle.classLoader = PlannerToolbarFragmentArgs::class.java.classLoader
        val planning: Planning?
        if (bundle.containsKey("planning")) {
            // Planning must be Parcelable or Serializable; otherwise the read is refused with
            // UnsupportedOperationException.
            if (!Parcelable::class.java.isAssignableFrom(Planning::class.java) &&
                !Serializable::class.java.isAssignableFrom(Planning::class.java)
            ) {
                throw UnsupportedOperationException(
                        "${Planning::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            planning = bundle.get("planning") as Planning?
        } else {
            // A missing key throws, whereas a key present with a null value yields args with a
            // null planning.
            throw IllegalArgumentException("Required argument \"planning\" is missing and does not have an android:defaultValue")
        }
        return PlannerToolbarFragmentArgs(planning)
    }
}
