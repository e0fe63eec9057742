/*
 * Enumerates tariff categories: regular, discount, student, over 65, plus a NONE value.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

enum class Tariff {
    REGULAR,
    DISCOUNT,
    STUDENT,
    OVER_65,
    NONE
}
