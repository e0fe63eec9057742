/*
 * TextFieldState variant holding only the entered text, without an error message.
 */
package app.ui.components

data class ValidState(
    override val text: String = ""
) : TextFieldState() {
    override fun toString(): String = "Valid(text=$text)"
}
