package app.tordeza.detail

import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.communauto.flex.detail.TordeZaFragment

/**
 * When invoked, loads the member's booking of the car bookingId names (the fragment's onStart
 * passes the car's id) into the fragment's evsaTixViewModel, for the booking header.
 */
class EvsaTixLambda(private val fragment: TordeZaFragment, private val bookingId: Long) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.evsaTixViewModel.finishBookingById(bookingId)
    }
}
