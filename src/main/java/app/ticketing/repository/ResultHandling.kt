package app.ticketing.repository

import app.result.Result2
import app.result.Success

/** Runs [block] on the value of a success; the result itself is returned either way. */
inline fun <T> Result2<T>.doIfSuccessful(block: (T) -> Unit): Result2<T> {
    if (this is Success) block(value)
    return this
}
