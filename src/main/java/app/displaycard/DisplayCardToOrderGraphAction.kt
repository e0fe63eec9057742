/*
 * Navigation directions to the order graph carrying a level and an array of option ids; equality,
 * hashing and text all use the array's contents rather than its identity.
 */
package app.displaycard

import android.os.Bundle
import androidx.navigation.NavDirections
import quebec.artm.chrono.R

class DisplayCardToOrderGraphAction(
    val level: Int,
    val optionIds: IntArray,
) : NavDirections {
    override val actionId: Int = R.id.action_displayCardFragment_to_order_graph

    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisplayCardToOrderGraphAction) {
            return false
        }
        if (level != other.level) {
            return false
        }
        // Two actions built from different arrays holding the same ids, such as [1, 2] and [1, 2],
        // compare equal here.
        if (!optionIds.contentEquals(other.optionIds)) {
            return false
        }
        return true
    }

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putInt("level", level)
            bundle.putIntArray("optionIds", optionIds)
            return bundle
        }

    override fun hashCode(): Int {
        // Matches equals: equal levels with equal array contents give equal hashes.
        return optionIds.contentHashCode() + level * 31
    }

    override fun toString(): String {
        return "ActionDisplayCardFragmentToOrderGraph(level=" + level + ", optionIds=" + optionIds.contentToString() + ")"
    }
}
