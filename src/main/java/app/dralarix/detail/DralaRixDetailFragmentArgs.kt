/*
 * Reads the detail screen's required stationId argument from a Bundle and fails with
 * IllegalArgumentException when the key is absent or holds null.
 */
package app.dralarix.detail

import android.os.Bundle

data class DralaRixDetailFragmentArgs(
    val stationId: String
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DralaRixDetailFragmentArgs {
            bundle.classLoader = DralaRixDetailFragmentArgs::class.java.classLoader
            val __stationId : String?
            if (bundle.containsKey("stationId")) {
                __stationId = bundle.getString("stationId")
                // A key that is present but holds null fails with a different message than a
                // missing key.
                if (__stationId == null) {
                    throw IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue")
            }
            return DralaRixDetailFragmentArgs(__stationId)
        }
    }
}
