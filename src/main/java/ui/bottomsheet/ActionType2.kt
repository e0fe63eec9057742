package ui.bottomsheet

/**
 * How a bottom sheet was left: its primary or secondary button, or a dismissal.
 */
enum class ActionType2 {
    ON_PRIMARY_ACTION,
    ON_SECONDARY_ACTION,
    DISMISS
}
