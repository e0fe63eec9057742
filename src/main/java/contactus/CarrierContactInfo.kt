/*
 * Holds a carrier's phone number in displayed and dialable forms, plus a visibility flag.
 */
package contactus

data class CarrierContactInfo(
        val displayedPhoneNumber: String,
        val phoneNumber: String,
        val isVisible: Boolean)
