/*
 * Groups an error's optional title and message with its list of actions.
 */
package app.error

data class ErrorText(
    val title: String?,
    val message: String?,
    val actions: List<ErrorAction>
)
