package contactus

import java.util.UUID

/**
 * Four spinners, each with a header, an optional option list and a visibility flag.
 */
data class ContactUsDataModel(
    val mainSubjectHeader: String,
    val mainSubjectData: List<SpinnerInfo>?,
    val mainSubjectVisibility: Boolean,
    val transportModeHeader: String,
    val transportModeData: List<SpinnerInfo>?,
    val transportModeVisibility: Boolean,
    val carrierHeader: String,
    val carrierData: List<SpinnerInfo>?,
    val carrierVisibility: Boolean,
    val secondSubjectHeader: String,
    val secondSubjectData: List<SpinnerInfo>?,
    val secondSubjectVisibility: Boolean,
    val uuid: UUID)
