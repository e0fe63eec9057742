/*
 * Bundles the activity and the listener that receives each discovered NFC tag.
 */
package app.nfc

import androidx.fragment.app.FragmentActivity
import nfc.NfcCardListener

data class ReadCardParams(val activity: FragmentActivity, val readerCallback: NfcCardListener) {

    override fun toString(): String = "Params(activity=$activity, readerCallback=$readerCallback)"
}
