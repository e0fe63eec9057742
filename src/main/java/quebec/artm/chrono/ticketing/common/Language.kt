/*
 * Two supported languages, each with its two-letter language code.
 */
package quebec.artm.chrono.ticketing.common

enum class Language(val code: String) {
    FRENCH("fr"),
    ENGLISH("en")
}
