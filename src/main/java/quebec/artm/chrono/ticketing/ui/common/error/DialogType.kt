/*
 * Visual styles a dialog can take: error, warning and info variants.
 */
package quebec.artm.chrono.ticketing.ui.common.error

enum class DialogType { ERROR, WARNING, WARNING_DARK_ICON, INFO, INFO_YELLOW }
