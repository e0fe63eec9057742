/*
 * Holds one error action: an integer id and two optional text labels.
 */
package app.error

data class ErrorAction(
    val id: Int,
    val action: String?,
    val actionEn: String?
)
