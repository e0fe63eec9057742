/*
 * Immutable checked flag, error flag and error message, each with a default.
 */
package app.ui.components

data class CheckboxState(
    val isChecked: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String = ""
)
