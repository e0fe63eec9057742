package nfc

import result.NfcResult

/**
 * Told what NFC binding finds: a card in the field (a Success) or a binding error (a Failure).
 */
interface NfcCardListener {
    fun onTagDiscovered(result: NfcResult)
}
