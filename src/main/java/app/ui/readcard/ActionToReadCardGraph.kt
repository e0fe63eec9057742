/*
 * NavDirections value for moving from the read card instruction screen into the read card graph,
 * carrying one NfcMode argument that defaults to READING. Equality, hash code and the argument
 * bundle all depend only on nfcMode.
 */
package app.ui.readcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import quebec.artm.chrono.R
import java.io.Serializable
import quebec.artm.chrono.ticketing.ui.opus.readcard.NfcMode

class ActionToReadCardGraph (
        val nfcMode: NfcMode = NfcMode.READING
) : NavDirections {

    override val actionId: Int = R.id.action_readCardInstructionFragment_to_navigation_read_card_graph

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is-check means a subclass instance never equals
        // this one.
        if (other?.javaClass != javaClass) return false

        other as ActionToReadCardGraph

        if (nfcMode != other.nfcMode) return false

        return true
    }

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The mode is stored under the key "nfcMode", as a Parcelable if NfcMode implements
            // Parcelable, otherwise as a Serializable. If it is neither, the Bundle comes back
            // empty and the destination receives no mode.
            if (Parcelable::class.java.isAssignableFrom(NfcMode::class.java)) {
                result.putParcelable("nfcMode", this.nfcMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NfcMode::class.java)) {
                result.putSerializable("nfcMode", this.nfcMode as Serializable)
            }
            return result
        }

    override fun hashCode(): Int {
        return nfcMode.hashCode()
    }

    override fun toString(): String {
        return "ActionReadCardInstructionFragmentToNavigationReadCardGraph(nfcMode=" + nfcMode + ")"
    }
}
