package app.result

import app.payment2.PaymentMethod
import javax.inject.Inject
import kotlinx.coroutines.Job

class Timeout @Inject constructor(val clock: Clock) {
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var timer: Job
    var deltaToDeadLine = 60_000L

    /** The lifetime of the items kept, under the name the payment-method repository sets. */
    var timeoutMillis: Long
        get() = deltaToDeadLine
        set(value) {
            deltaToDeadLine = value
        }

    private var items: List<PaymentMethod>? = null
    private var savedAt = 0L

    /** The payment methods saved less than [deltaToDeadLine] ago; a failure when none are kept or they expired. */
    fun getItems(): Result2<List<PaymentMethod>> {
        val kept = items
        return if (kept != null && clock.now() - savedAt < deltaToDeadLine) Success(kept)
        else Failure(NoSuchElementException("No payment methods kept"))
    }

    fun saveItems(items: List<PaymentMethod>) {
        this.items = items
        savedAt = clock.now()
    }
}
