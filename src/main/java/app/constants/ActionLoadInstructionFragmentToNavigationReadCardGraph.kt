/*
 * Describes the navigation action from the load-instruction screen to the card-reading graph, with
 * one NFC mode argument that defaults to READING. The navigation component reads actionId and
 * arguments to make the move.
 */
package app.constants

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources.ResourceIds
import java.io.Serializable
import quebec.artm.chrono.ticketing.ui.opus.readcard.NfcMode

data class ActionLoadInstructionFragmentToNavigationReadCardGraph(val nfcMode: NfcMode = NfcMode.READING) :
    NavDirections {
    override val actionId: Int = ResourceIds.action_loadInstructionFragment_to_navigation_read_card_graph
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable. If NfcMode is neither, the bundle is
            // returned empty.
            if (Parcelable::class.java.isAssignableFrom(NfcMode::class.java)) {
                result.putParcelable("nfcMode", this.nfcMode as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(NfcMode::class.java)) {
                result.putSerializable("nfcMode", this.nfcMode as Serializable)
            }
            return result
        }
}
