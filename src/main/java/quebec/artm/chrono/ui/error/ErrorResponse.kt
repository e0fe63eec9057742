/*
 * Three outcomes of an error prompt: primary action, secondary action or dismissal.
 */
package quebec.artm.chrono.ui.error

enum class ErrorResponse {
    PRIMARY_ACTION,
    SECONDARY_ACTION,
    DISMISS
}
