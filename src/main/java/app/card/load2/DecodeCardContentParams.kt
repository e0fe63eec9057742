/*
 * Wraps the raw NFC card content that DecodeCardContentUseCase turns into a card model.
 */
package app.card.load2

import app.sort.NfcCardContent

data class DecodeCardContentParams(val nfcCardContent: NfcCardContent)
