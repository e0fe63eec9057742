/*
 * Wraps an exception raised during NFC I/O as an NfcException subtype.
 */
package quebec.artm.chrono.ticketing.data.datasource.opus

data class NfcIoException(val nfcException: Exception): NfcException()
