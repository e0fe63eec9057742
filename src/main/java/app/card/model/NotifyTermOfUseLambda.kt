package app.card.model

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the use case has recorded that the terms of use were seen.
 */
suspend fun ChooseTransitFareViewModel.notifyTermOfUse() {
    notifyHasSeenTermOfUse.markTermsOfUseSeen()
}

/** The same, as a step the fare choice launches. */
class NotifyTermOfUseLambda(private val viewModel: ChooseTransitFareViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.notifyTermOfUse()
}
