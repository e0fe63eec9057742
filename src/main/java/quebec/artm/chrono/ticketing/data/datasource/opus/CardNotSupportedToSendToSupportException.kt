/*
 * Singleton subclass of NfcException that carries no data, so every reference shares one instance.
 */
package quebec.artm.chrono.ticketing.data.datasource.opus

object CardNotSupportedToSendToSupportException : NfcException()
