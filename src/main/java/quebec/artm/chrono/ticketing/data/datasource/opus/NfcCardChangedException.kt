/*
 * Data-class exception, so instances with equal NfcError compare as equal.
 */
package quebec.artm.chrono.ticketing.data.datasource.opus

import quebec.artm.chrono.ticketing.data.helpers.NfcError

data class NfcCardChangedException(val nfcError: NfcError) : NfcException()
