/*
 * RuntimeException subtype holding an NfcError, thrown without needing a throws declaration.
 */
package quebec.artm.chrono.ticketing.data.datasource.opus

import quebec.artm.chrono.ticketing.data.helpers.NfcError

data class NfcFatalException(val nfcError: NfcError) : NfcException()
