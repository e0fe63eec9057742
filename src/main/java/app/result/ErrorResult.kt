/*
 * A Result2 carrying the Throwable that explains why an operation failed.
 */
package app.result

data class ErrorResult(val throwable: Throwable) : Result2() {

    override fun toString(): String = "Error(throwable=$throwable)"
}
