/*
 * TextFieldState variant holding the entered text plus an error message.
 */
package app.ui.components

data class ErrorState(
    override val text: String = "",
    val errorMessage: String = ""
) : TextFieldState() {
    override fun toString(): String = "Error(text=$text, errorMessage=$errorMessage)"
}
