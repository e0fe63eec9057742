/*
 * Enumerates the four choices offered after a database loading error.
 */
package quebec.artm.chrono.ui.transportTypes

enum class DbLoadingErrorAction {
    CLEAR_SPACE,
    RETRY,
    OPEN_CONTACT_US,
    OPEN_FAQ
}
