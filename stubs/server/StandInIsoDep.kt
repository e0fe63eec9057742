// Stand-in for a device: the phone's NFC link to an ISO-DEP (ISO 14443-4) card, as a Robolectric
// shadow of IsoDep. Every command goes to the stand-in card in the field (StandInCard.inField);
// with none there the tag is lost, as when a card leaves the field.
package stubs.server

import android.nfc.tech.IsoDep
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep

@Implements(IsoDep::class)
class StandInIsoDep : ShadowIsoDep() {
    @Implementation
    override fun transceive(data: ByteArray): ByteArray =
        StandInCard.inField?.answer(data) ?: throw IOException("Tag was lost.")
}
