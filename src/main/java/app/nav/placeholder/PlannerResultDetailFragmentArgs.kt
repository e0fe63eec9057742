/*
 * Rebuilds the detail screen's arguments from a `Bundle`. It requires a non-null "itineraryId"
 * string and fails fast otherwise.
 */
package app.nav.placeholder

import android.os.Bundle

data class PlannerResultDetailFragmentArgs(
  val itineraryId: String
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle, ): PlannerResultDetailFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = PlannerResultDetailFragmentArgs::class.java.classLoader
      val __itineraryId : String?
      if (bundle.containsKey("itineraryId")) {
        __itineraryId = bundle.getString("itineraryId")
        // A key that is present but holds null is rejected, just like a missing key. Both cases
        // throw `IllegalArgumentException`.
        if (__itineraryId == null) {
          throw IllegalArgumentException("Argument \"itineraryId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"itineraryId\" is missing and does not have an android:defaultValue")
      }
      return PlannerResultDetailFragmentArgs(__itineraryId, )
    }
  }
}
