/*
 * Pairs a spinner entry's display text with the choice id behind it.
 */
package contactus

import quebec.artm.chrono.ui.contactus.ContactUsChoiceId

data class SpinnerInfo(val text: String, val choiceId: ContactUsChoiceId)
