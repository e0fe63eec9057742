package scheduling

import androidx.work.Data

/**
 * Milliseconds between the request's reception (REQUEST_RECEPTION_TIME_KEY, set by
 * GtfsUpdateScheduler) plus its INITIAL_DELAY_KEY and now.
 */
fun computeRequestDelay(inputData: Data): Long =
    System.currentTimeMillis() - (inputData.keyValueMap["INITIAL_DELAY_KEY"] as? Long ?: 0L) - (inputData.keyValueMap["REQUEST_RECEPTION_TIME_KEY"] as? Long ?: 0L)
