/*
 * Two NFC error kinds, each paired with a snake_case string value.
 */
package quebec.artm.chrono.ticketing.common.analytics

enum class NFCErrorType(val value: String) {
    LOST_CONNECTION("communication_lost"),
    GENERIC("general_error")
}
