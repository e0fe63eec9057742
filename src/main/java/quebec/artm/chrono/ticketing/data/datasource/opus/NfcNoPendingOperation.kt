package quebec.artm.chrono.ticketing.data.datasource.opus

import quebec.artm.chrono.ticketing.data.helpers.NfcError

/**
 * NfcException subtype whose only state is the NfcError passed at construction.
 */
data class NfcNoPendingOperation(val nfcError: NfcError) : NfcException()
