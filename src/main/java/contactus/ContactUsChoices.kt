/*
 * Lists eight main-subject choice ids in a fixed order and turns one id into a spinner entry that
 * carries its localized label.
 */
package contactus

import android.app.Application
import quebec.artm.chrono.ui.contactus.ContactUsChoiceId

object ContactUsChoices {
val contactUsChoices = listOf(
    ContactUsChoiceId.CONTACT_US_OPUS_MAIN_SUBJECT,
    ContactUsChoiceId.CONTACT_US_MAIN_SUBJECT_EXPERIENCE_APP,
    ContactUsChoiceId.CONTACT_US_MAIN_SUBJECT_EXPERIENCE_TRANSPORT,
    ContactUsChoiceId.CONTACT_US_MAIN_SUBJECT_POINT_OF_SALE,
    ContactUsChoiceId.CONTACT_US_MAIN_SUBJECT_LOST_OBJECT,
    ContactUsChoiceId.CONTACT_US_MAIN_SUBJECT_COMMENT,
    ContactUsChoiceId.CONTACT_US_MAIN_MOBILITY_SERVICE,
    ContactUsChoiceId.CONTACT_US_747_MAIN_SUBJECT
)

/**
 * Reads the label from the id's textId string resource and keeps the id beside it, so a selected
 * entry can be mapped back to its choice.
 */
fun createChoice(choiceId: ContactUsChoiceId, context: Application) = SpinnerInfo(context.getString(choiceId.textId), choiceId)
}
