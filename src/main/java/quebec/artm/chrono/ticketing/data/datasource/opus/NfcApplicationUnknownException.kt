/*
 * Unchecked NFC exception that carries the NfcError describing the failure.
 */
package quebec.artm.chrono.ticketing.data.datasource.opus

import quebec.artm.chrono.ticketing.data.helpers.NfcError

data class NfcApplicationUnknownException(val nfcError: NfcError)  : NfcException()
