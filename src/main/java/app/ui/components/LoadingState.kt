package app.ui.components

/**
 * State of an action button: whether its progress animation runs, whether it takes clicks, and
 * whether it is enabled.
 */
data class LoadingState(
    val isAnimating: Boolean = false,
    val isClickable: Boolean = true,
    val isEnabled: Boolean = true
)
