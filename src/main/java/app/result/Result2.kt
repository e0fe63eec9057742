package app.result

/**
 * Outcome of an operation: a [Success] holding its value, or a [Failure] holding the error.
 */
sealed class Result2<out T> {

    /** The value passed through [transform] on success; a failure stays as it is. */
    inline fun <R> map(transform: (T) -> R): Result2<R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }

    /** The result of [transform] on success; a failure stays as it is. */
    inline fun <R> flatMap(transform: (T) -> Result2<R>): Result2<R> = when (this) {
        is Success -> transform(value)
        is Failure -> this
    }

    /** Builds results as Either.Success / Either.Failure, the names some repositories use. */
    companion object {
        fun <T> Success(value: T): Success<T> = app.result.Success(value)
        fun Failure(exception: Throwable): Failure = app.result.Failure(exception)
    }
}
