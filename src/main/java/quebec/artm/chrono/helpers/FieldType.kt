/*
 * Enumerates form field kinds: email, password, consent, or none.
 */
package quebec.artm.chrono.helpers

enum class FieldType {
    EMAIL,
    PASSWORD,
    CONSENT,
    NONE
}
