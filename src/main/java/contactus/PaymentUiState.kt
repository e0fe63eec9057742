package contactus

/**
 * What the contact form asks its screen to do next: call, write an email or open a web page.
 */
sealed class PaymentUiState
