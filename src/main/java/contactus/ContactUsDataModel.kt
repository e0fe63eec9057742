/*
 * Holds the state of four spinners on the contact form: main subject, transport mode, carrier and
 * second subject. Each has its header text, an optional list of entries and a visibility flag.
 * Because uuid takes part in data class equality, two models with otherwise equal fields still
 * compare unequal.
 */
package contactus

import java.util.UUID

data class ContactUsDataModel(
    val mainSubject: String,
    val mainSubjectData: List<SpinnerInfo>?,
    val mainSubjectVisibility: Boolean,
    val transportMode: String,
    val transportModeData: List<SpinnerInfo>?,
    val transportModeVisibility: Boolean,
    val carrier: String,
    val carrierData: List<SpinnerInfo>?,
    val carrierVisibility: Boolean,
    val secondSubject: String,
    val secondSubjectData: List<SpinnerInfo>?,
    val secondSubjectVisibility: Boolean,
    val uuid: UUID) {
    /** The spinners' header texts, as the layout binding reads them. */
    val mainSubjectHeader get() = mainSubject
    val transportModeHeader get() = transportMode
    val carrierHeader get() = carrier
    val secondSubjectHeader get() = secondSubject
}
