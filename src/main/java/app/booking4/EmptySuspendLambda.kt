/*
 * Offers a suspend invoke that does nothing and returns Unit.
 */
package app.booking4

class EmptySuspendLambda {
    suspend operator fun invoke() {

    }
}
