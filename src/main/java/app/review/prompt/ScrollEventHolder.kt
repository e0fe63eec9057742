/*
 * Shares the latest ScrollEvent through LiveData with anything that observes scrollEvents.
 */
package app.review.prompt

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class ScrollEventHolder @Inject constructor(
) {
    val scrollEvents = MutableLiveData<ScrollEvent>()

    fun postScrollEvent(scrollEvent: ScrollEvent) {
        // setValue must be called on the main thread, and each new event replaces the previous one
        // for observers.
        scrollEvents.setValue(scrollEvent)
    }
}
