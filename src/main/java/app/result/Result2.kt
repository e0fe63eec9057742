package app.result

/**
 * Outcome of an operation: a [Success] holding its value, or a [Failure] holding the error.
 */
sealed class Result2<out T>
