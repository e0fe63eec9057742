/*
 * Nests a three-valued Result enum: EMPTY, TRUE and FALSE.
 */
package quebec.artm.chrono.helpers

class FormValidationHelper {

    enum class Result {
        EMPTY,
        TRUE,
        FALSE
    }
}
