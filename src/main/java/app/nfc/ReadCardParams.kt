package app.nfc

import androidx.fragment.app.FragmentActivity
import quebec.artm.chrono.ticketing.ui.opus.readcard.ReadCardFragment

/**
 * Holds the activity NFC binds to and the fragment that receives discovered tags.
 */
data class ReadCardParams(val activity: FragmentActivity, val readerCallback: ReadCardFragment) {

    override fun toString(): String = "Params(activity=$activity, readerCallback=$readerCallback)"
}
