package app.common

import androidx.lifecycle.MutableLiveData

/**
 * A spinner position the contact form binds both ways. [d], [k] and [f] are the names the form's
 * code reads, writes and observes it by (getValue, setValue and observeForever).
 */
class IntLiveDataSink : MutableLiveData<Int>() {
    fun d(): Int? = value

    fun k(position: Int) {
        value = position
    }

    fun f(onChanged: (Int) -> Unit) = observeForever { onChanged(it) }
}
