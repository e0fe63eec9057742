package quebec.artm.chrono.ticketing.data.datasource.opus

import quebec.artm.chrono.ticketing.data.helpers.NfcError

/**
 * Exception carrying an NfcError; its data-class toString prints that error's fields.
 */
data class NfcNoConnectionAvailable(val nfcError: NfcError) : NfcException()
