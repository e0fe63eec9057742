package app.review.prompt

import androidx.lifecycle.a1_2
import javax.inject.Inject

class ScrollEventHolder @Inject constructor(
) {
    val scrollEvents = a1_2<ScrollEvent>()

    /**
     * Forwards each event unchanged to scrollEvents for its observers.
     */
    fun postScrollEvent(scrollEvent: ScrollEvent) {
        scrollEvents.k(scrollEvent)
    }
}
