package app.ui.components

/**
 * State of a text field: its text, valid or with the error message to show.
 */
sealed class TextFieldState {
    abstract val text: String
}
