package app.result

import javax.inject.Inject
import kotlinx.coroutines.Job

class Timeout @Inject constructor(val clock: Clock) {
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var timer: Job
    var deltaToDeadLine = 60_000L
}
