/*
 * Navigation event asking the screen to compose an email with a subject.
 */
package contactus

data class OpenEmail(val email: String, val subject: String) : PaymentUiState()
