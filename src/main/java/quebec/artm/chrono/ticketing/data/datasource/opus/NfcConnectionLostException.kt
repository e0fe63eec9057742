/*
 * NfcException subtype that wraps its NfcError; equality and hashCode derive from it.
 */
package quebec.artm.chrono.ticketing.data.datasource.opus

import quebec.artm.chrono.ticketing.data.helpers.NfcError

data class NfcConnectionLostException(val nfcError: NfcError) : NfcException()
