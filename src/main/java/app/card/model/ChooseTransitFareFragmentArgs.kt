/*
 * Reads the fare screen's navigation arguments from a Bundle; the agencyCode key must be present,
 * but its value may still be null.
 */
package app.card.model

import android.os.Bundle

data class ChooseTransitFareFragmentArgs(val agencyCode: String?) {
    companion object ChooseTransitFareArgsFactory {
        fun fromBundle(bundle: Bundle): ChooseTransitFareFragmentArgs {
            // The class loader is set first so the bundle reads its values with this class's
            // loader.
            bundle.classLoader = ChooseTransitFareFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("agencyCode")) {
                throw IllegalArgumentException("Required argument \"agencyCode\" is missing and does not have an android:defaultValue")
            } else {
                return ChooseTransitFareFragmentArgs(
                    bundle.getString("agencyCode"))
            }
        }
    }
}
