package ui.bottomsheet

/**
 * Whether a bottom sheet reports an error or gives information.
 */
enum class DialogSeverity {
    ERROR,
    INFO
}
