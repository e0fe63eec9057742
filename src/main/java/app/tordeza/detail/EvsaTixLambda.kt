package app.tordeza.detail

import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.meltario.flex.detail.TordeZaFragment

/**
 * When invoked, ends the booking identified by bookingId through the fragment's
 * evsaTixViewModel.
 */
class EvsaTixLambda(private val fragment: TordeZaFragment, private val bookingId: Long) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.evsaTixViewModel.finishBookingById(bookingId)
    }
}
