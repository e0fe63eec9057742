/*
 * Navigation directions to the buy fare screen carrying one nullable agencyCode; two actions are
 * equal exactly when their agency codes are equal.
 */
package app.button.model

import android.os.Bundle
import androidx.navigation.NavDirections
import quebec.artm.chrono.R

class TransitFareToBuyTransitFareAction(
    val agencyCode: String?,
) : NavDirections {
    override val actionId: Int = R.id.action_TransitFareFragment_to_buyTransitFareFragment

    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TransitFareToBuyTransitFareAction) {
            return false
        }
        if (agencyCode != other.agencyCode) {
            return false
        }
        return true
    }

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Stored under the key agencyCode; a null code is put as null rather than left out.
            bundle.putString("agencyCode", agencyCode)
            return bundle
        }

    override fun hashCode(): Int {
        // A null code hashes to 0, in line with equals.
        return agencyCode?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionTransitFareFragmentToBuyTransitFareFragment(agencyCode=" + agencyCode + ")"
    }
}
