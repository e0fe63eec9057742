/*
 * Four constants, one for each contact-form spinner: two subjects, transport mode and carrier.
 */
package quebec.artm.chrono.ui.contactus

enum class ContactUsSpinnerId{
    MAIN_SUBJECT,
    SECOND_SUBJECT,
    TRANSPORT_MODE,
    CARRIER
}
