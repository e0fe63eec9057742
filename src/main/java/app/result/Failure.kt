package app.result

/**
 * Failed outcome, holding the exception behind it.
 */
data class Failure(val exception: Throwable) : Result2<Nothing>() {

    /** The exception, under the names some callers read it by. */
    val error: Throwable get() = exception
    val throwable: Throwable get() = exception
}
