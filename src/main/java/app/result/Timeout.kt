package app.result

import com.google.android.gms.internal.ads.l2_2
import javax.inject.Inject

class Timeout @Inject constructor(val clock: Clock) {
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var timer: l2_2
    var deltaToDeadLine = 60_000L
}
