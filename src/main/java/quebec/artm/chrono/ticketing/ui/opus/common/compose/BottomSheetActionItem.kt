/*
 * Identifies which bottom-sheet element raised an action, including help and close.
 */
package quebec.artm.chrono.ticketing.ui.opus.common.compose

enum class BottomSheetActionItem { MAIN, SECOND, HELP, ANNOTED_STRING, CLOSE }
