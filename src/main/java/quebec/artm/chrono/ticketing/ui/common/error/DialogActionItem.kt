/*
 * The two actions a dialog can report: confirm or dismiss.
 */
package quebec.artm.chrono.ticketing.ui.common.error

enum class DialogActionItem { CONFIRM, DISMISS }
