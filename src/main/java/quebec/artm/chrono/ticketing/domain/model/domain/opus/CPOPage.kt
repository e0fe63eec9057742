/*
 * Maps each block of four pages to a zero-based sequential value.
 */
package quebec.artm.chrono.ticketing.domain.model.domain.opus

enum class CPOPage(val value: Int) {
    Pages0a3(0),
    Pages4a7(1),
    Pages8a11(2),
    Pages12a15(3)
}
