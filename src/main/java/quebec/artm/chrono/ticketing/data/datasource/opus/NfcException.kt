/*
 * Abstract unchecked base, so one catch clause handles every NfcException subtype.
 */
package quebec.artm.chrono.ticketing.data.datasource.opus

abstract class NfcException : RuntimeException()
