package app.result

/**
 * Successful outcome; value may be null, and operations with no result pass Unit.
 */
data class Success<out T>(val value: T) : Result2<T>() {

    /** The value, under the name some callers read it by. */
    val data: T get() = value
}
