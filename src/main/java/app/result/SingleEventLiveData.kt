package app.result

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that delivers each value set on it only once, used for one-off events
 * such as navigation.
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {

    // Set when a new value has been set and not yet delivered to an observer
    private val pending = AtomicBoolean(false)

    /**
     * Adds an observer that only receives a value while an update is pending.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Every observer is wrapped, but they share one flag, so only the first wrapper to run
        // after a set receives that value.
        super.observe(owner, Observer<T> { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    /**
     * Marks the value as pending and passes it on to the active observers.
     */
    override fun setValue(value: T?) {
        // Indicate there are pending updates
        pending.set(true)
        // The flag is raised before dispatch so the wrappers see the value as pending.
        super.setValue(value)
    }

}
