/*
 * Navigation event asking the screen to open the given URL.
 */
package contactus

data class OpenWebPage(val url: String) : PaymentUiState()
