/*
 * A single shared NfcException instance that carries no data of its own.
 */
package quebec.artm.chrono.ticketing.data.datasource.opus

object UnknownTagException: NfcException()
