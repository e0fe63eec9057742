/*
 * Defines the contact form's choice tree as one enum. Top-level subjects lead to transport modes,
 * second-level subjects or carriers through three optional child lists, and carrier entries end
 * each path. Some entries also carry a string resource for an email subject, or a ContactTheme or
 * ContactChoice value. Carriers are declared first, then the entries that list them, then the main
 * subjects, so every list names only entries already built.
 */
package quebec.artm.chrono.ui.contactus

import contact.ContactChoice
import contact.ContactTheme
import quebec.artm.chrono.R

/**
 * A null list means that branch does not exist for the entry. Each entry sets at most one of the
 * three lists, and carriers set none. Referencing an entry declared further down would put null
 * into the list during enum initialization.
 */
enum class ContactUsChoiceId(
    val textId: Int,
    val transportModeData: List<ContactUsChoiceId>?,
    val carrierData: List<ContactUsChoiceId>?,
    val secondData: List<ContactUsChoiceId>?,
    val textSubjectEmail: Int? = null,
    /** The theme or choice another screen opens the form on (see ContactUsActivity). */
    val mainSubjectId: ContactTheme? = null,
    val secondSubjectId: ContactChoice? = null,
) {
    /**
     * Carrier entries have no child lists and end a path. Only the ARTM, ARTM_CHRONO and ARTM_747
     * carriers set an email subject.
     */
    CARRIER_CHOICE_STM(R.string.contact_us_carrier_stm, null, null, null),
    CARRIER_CHOICE_RTL(R.string.contact_us_carrier_rtl, null, null, null),
    CARRIER_CHOICE_STL(R.string.contact_us_carrier_stl, null, null, null),
    CARRIER_CHOICE_EXO(R.string.contact_us_carrier_exo, null, null, null),
    /**
     * EXO_PARATRANSIT reuses the EXO label, so both show the same text. It appears only in the
     * paratransit list.
     */
    CARRIER_CHOICE_EXO_PARATRANSIT(R.string.contact_us_carrier_exo, null, null, null),
    CARRIER_CHOICE_BIKE(R.string.contact_us_carrier_bike, null, null, null),
    CARRIER_CHOICE_ARTM(R.string.contact_us_carrier_artm, null, null, null,
        R.string.artm_subject_email),
    CARRIER_CHOICE_ARTM_CHRONO(R.string.contact_us_carrier_artm_chrono, null, null, null,
        R.string.chrono_subject_email),
    CARRIER_CHOICE_MELTARIO(R.string.contact_us_carrier_meltario, null, null, null),
    CARRIER_CHOICE_REM(R.string.contact_us_carrier_rem, null, null, null),
    /** The card service, written to by email with the chosen subject. */
    CARRIER_CHOICE_OPUS(R.string.contact_us_carrier_opus, null, null, null),
    CARRIER_CHOICE_ARTM_747(R.string.contact_us_carrier_artm_747, null, null, null,
        R.string.artm_747_subject_email),


    /**
     * Second-level subjects each point to one carrier and set textSubjectEmail. Most reuse their
     * own label as the email subject, while the two comment choices use separate strings.
     */
    CONTACT_US_APP_SUBJECT_ERROR(
        R.string.contact_us_app_choice_error,
        null,
        listOf(CARRIER_CHOICE_ARTM_CHRONO),
        null,
        R.string.contact_us_app_choice_error,
    ),
    CONTACT_US_APP_SUBJECT_APP_USE(
        R.string.contact_us_app_choice_app_use,
        null,
        listOf(CARRIER_CHOICE_ARTM_CHRONO),
        null,
        R.string.contact_us_app_choice_app_use,
    ),
    CONTACT_US_APP_SUBJECT_COMMENT(
        R.string.contact_us_app_choice_comment,
        null,
        listOf(CARRIER_CHOICE_ARTM_CHRONO),
        null,
        R.string.contact_us_app_choice_comment,
    ),
    CONTACT_COMMENT_CHOICE_OTHER(
        R.string.contact_us_comment_choice_other,
        null,
        listOf(CARRIER_CHOICE_ARTM),
        null,
        R.string.comment_other_subject,
    ),
    /**
     * The two card-service choices also set secondSubjectId. It is passed by name because
     * mainSubjectId is skipped and left null.
     */
    CONTACT_US_OPUS_CHOICE_TECH_ASSISTANCE(
        R.string.contact_us_opus_choice_tech_assistance,
        null,
        listOf(CARRIER_CHOICE_OPUS),
        null,
        R.string.contact_us_opus_choice_tech_assistance,
        secondSubjectId = ContactChoice.OPUS_TECH_ASSISTANCE,
    ),
    CONTACT_US_OPUS_CHOICE_PURCHASE_ERROR(
        R.string.contact_us_opus_choice_purchase_error,
        null,
        listOf(CARRIER_CHOICE_OPUS),
        null,
        R.string.contact_us_opus_choice_purchase_error,
        secondSubjectId = ContactChoice.OPUS_PURCHASE_ERROR,
    ),
    CONTACT_COMMENT_CHOICE_CHRONO_APP(
        R.string.contact_us_comment_choice_chrono_app,
        null,
        listOf(CARRIER_CHOICE_ARTM_CHRONO),
        null,
        R.string.comment_chrono_app,
    ),

    /**
     * Transport modes list the carriers that serve them and set no email subject. For example,
     * METRO has one carrier and AUTOBUS has four.
     */
    CONTACT_US_TRANSPORT_MODE_METRO(
        R.string.contact_us_transport_mode_metro,
        null,
        listOf(CARRIER_CHOICE_STM),
        null,
    ),

    CONTACT_US_TRANSPORT_MODE_TRAIN(
        R.string.contact_us_transport_mode_train,
        null,
        listOf(CARRIER_CHOICE_EXO),
        null,
    ),

    CONTACT_US_TRANSPORT_MODE_AUTOBUS(
        R.string.contact_us_transport_mode_autobus,
        null,
        listOf(CARRIER_CHOICE_STM, CARRIER_CHOICE_RTL, CARRIER_CHOICE_STL, CARRIER_CHOICE_EXO),
        null,
    ),

    CONTACT_US_TRANSPORT_MODE_CAR_SHARING(
        R.string.contact_us_transport_mode_car_sharing,
        null,
        listOf(CARRIER_CHOICE_MELTARIO),
        null,
    ),

    CONTACT_US_TRANSPORT_MODE_REM(
        R.string.contact_us_transport_mode_rem,
        null,
        listOf(CARRIER_CHOICE_REM),
        null,
    ),

    CONTACT_US_TRANSPORT_MODE_BIKE_SHARING(
        R.string.contact_us_transport_mode_bike_sharing,
        null,
        listOf(CARRIER_CHOICE_BIKE),
        null,
    ),

    /**
     * Paratransit lists its carriers in a different order from AUTOBUS, and uses EXO_PARATRANSIT
     * in place of EXO.
     */
    CONTACT_US_TRANSPORT_MODE_PARATRANSIT(
        R.string.contact_us_transport_mode_paratransit,
        null,
        listOf(
            CARRIER_CHOICE_EXO_PARATRANSIT,
            CARRIER_CHOICE_STL,
            CARRIER_CHOICE_RTL,
            CARRIER_CHOICE_STM,
        ),
        null,
    ),

    /**
     * Main subjects start here, and each one refers only to entries declared above it.
     */
    CONTACT_US_MAIN_SUBJECT_EXPERIENCE_APP(
        R.string.contact_us_main_subject_experience_app,
        null,
        null,
        listOf(
            CONTACT_US_APP_SUBJECT_ERROR,
            CONTACT_US_APP_SUBJECT_APP_USE,
            CONTACT_US_APP_SUBJECT_COMMENT,
        ),
    ),

    /**
     * This subject branches to transport modes, which branch again to carriers. This gives a
     * three-level path such as subject, then AUTOBUS, then STM.
     */
    CONTACT_US_MAIN_SUBJECT_EXPERIENCE_TRANSPORT(
        R.string.contact_us_main_subject_experience_transport,
        listOf(
            CONTACT_US_TRANSPORT_MODE_AUTOBUS,
            CONTACT_US_TRANSPORT_MODE_METRO,
            CONTACT_US_TRANSPORT_MODE_REM,
            CONTACT_US_TRANSPORT_MODE_TRAIN,
            CONTACT_US_TRANSPORT_MODE_BIKE_SHARING,
            CONTACT_US_TRANSPORT_MODE_PARATRANSIT),
        null,
        null,
    ),

    CONTACT_US_MAIN_SUBJECT_POINT_OF_SALE(
        R.string.contact_us_main_subject_point_of_sale,
        null,
        listOf(
            CARRIER_CHOICE_STM,
            CARRIER_CHOICE_RTL,
            CARRIER_CHOICE_STL,
            CARRIER_CHOICE_EXO,
            CARRIER_CHOICE_REM,
        ),
        null,
    ),

    CONTACT_US_MAIN_SUBJECT_LOST_OBJECT(
        R.string.contact_us_main_subject_lost_object,
        null,
        listOf(
            CARRIER_CHOICE_STM,
            CARRIER_CHOICE_RTL,
            CARRIER_CHOICE_STL,
            CARRIER_CHOICE_EXO,
            CARRIER_CHOICE_REM,
            CARRIER_CHOICE_BIKE,
        ),
        null,
        ),

    CONTACT_US_MAIN_SUBJECT_COMMENT(
        R.string.contact_us_main_subject_comment,
        null,
        null,
        listOf(
            CONTACT_COMMENT_CHOICE_CHRONO_APP,
            CONTACT_COMMENT_CHOICE_OTHER,
        )
    ),

    /**
     * Mobility services use the transport-mode branch with a single mode, car sharing, which leads
     * to one carrier.
     */
    CONTACT_US_MAIN_MOBILITY_SERVICE(
        R.string.contact_us_main_mobility_services,
        listOf(
            CONTACT_US_TRANSPORT_MODE_CAR_SHARING
        ),
        null,
        null,
    ),

    /**
     * Only this entry sets mainSubjectId, and its two children are the only entries that set
     * secondSubjectId.
     */
    CONTACT_US_OPUS_MAIN_SUBJECT(
        R.string.contact_us_main_subject_opus,
        null,
        null,
        listOf(
            CONTACT_US_OPUS_CHOICE_TECH_ASSISTANCE,
            CONTACT_US_OPUS_CHOICE_PURCHASE_ERROR,
        ),
        mainSubjectId = ContactTheme.OPUS,
    ),

    /**
     * The 747 subject goes straight to a single carrier, whose entry supplies the email subject.
     */
    CONTACT_US_747_MAIN_SUBJECT(
        R.string.contact_us_main_subject_747,
        null,
        listOf(CARRIER_CHOICE_ARTM_747),
        null,
    )
}
