/*
 * Lists the three outcomes a dialog can report back.
 */
package quebec.artm.chrono.ticketing.ui.common.error

enum class DialogResponse {
    ACTION,
    CLOSE,
    DISMISS,
}
