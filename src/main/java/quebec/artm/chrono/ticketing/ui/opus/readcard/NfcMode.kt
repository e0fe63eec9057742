/*
 * Chooses which card job ReadCardFragment starts on a successful tap: reading card information or
 * reading pending validation information.
 */
package quebec.artm.chrono.ticketing.ui.opus.readcard

enum class NfcMode { READING, LOADING }
