/*
 * Singleton exception with no NfcError payload; every throw reuses one instance.
 */
package quebec.artm.chrono.ticketing.data.datasource.opus

object NfcFeatureNotSupportedException : NfcException()
