/*
 * Navigate action that carries only a URL string.
 */
package app.cardinfo

data class UrlAction(
    val url: String
) : NavigateAction()
