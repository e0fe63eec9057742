/*
 * A UI state asking the screen to open the dialer with phoneNumber.
 */
package contactus

data class CallPhone(val phoneNumber: String) : PaymentUiState()
