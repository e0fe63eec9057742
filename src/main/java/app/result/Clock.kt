package app.result

import javax.inject.Inject

/**
 * Time source handed to [Timeout].
 */
class Clock @Inject constructor() {
    /** The current time, in milliseconds. */
    fun now(): Long = System.currentTimeMillis()
}
