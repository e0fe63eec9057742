/*
 * Three NFC states: supported, not supported, or supported but disabled.
 */
package quebec.artm.chrono.ticketing.data.datasource.opus

enum class NFCState {
    SUPPORTED,
    NOT_SUPPORTED,
    DISABLED
}
