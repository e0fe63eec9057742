package ui.bottomsheet

/**
 * How a bottom sheet was left: its primary or secondary button, a dismissal, or the card reader's
 * sheets' help button and linked text.
 */
enum class ActionType2 {
    ON_PRIMARY_ACTION,
    ON_SECONDARY_ACTION,
    DISMISS,
    ON_HELP,
    ON_LINK
}
