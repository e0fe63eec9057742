/*
 * Reads the required planning argument out of a navigation Bundle into a typed holder.
 */
package planner

import android.os.Bundle
import android.os.Parcelable
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import java.io.Serializable

data class PlannerResultSummaryFragmentArgs(
    val planning: chrono.artm.quebec.chronoapiclient.data.domain.Planning
) {
    companion object {
        fun fromBundle(bundle: Bundle) = PlannerResultSummaryFragmentArgs(
            planning = bundle.run {
                // The class loader is set before any read so that a parcelled Planning can be
                // unmarshalled with the app's own classes.
                classLoader = PlannerResultSummaryFragmentArgs::class.java.classLoader
                // There are three failure outcomes. A missing key throws IllegalArgumentException,
                // and so does a null value stored under the key. A Planning type that is neither
                // Parcelable nor Serializable throws UnsupportedOperationException. Otherwise the
                // stored value is returned, cast to Planning.
                when {
                    containsKey("planning") -> {
                        if (Parcelable::class.java.isAssignableFrom(Planning::class.java) || Serializable::class.java.isAssignableFrom(
                                Planning::class.java
                            )
                        ) {
                            get("planning") as Planning?
                                ?: throw IllegalArgumentException("Argument \"planning\" is marked as non-null but was passed a null value.")
                        } else throw UnsupportedOperationException(
                            Planning::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    else -> throw IllegalArgumentException("Required argument \"planning\" is missing and does not have an android:defaultValue")

                } as Planning
            }

        )
    }
}
