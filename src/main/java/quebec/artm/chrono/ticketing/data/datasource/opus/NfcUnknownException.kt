/*
 * NFC exception whose NfcError is optional and defaults to null.
 */
package quebec.artm.chrono.ticketing.data.datasource.opus

import quebec.artm.chrono.ticketing.data.helpers.NfcError

data class NfcUnknownException(val nfcError: NfcError? = null) : NfcException()
