package app.card.model

/**
 * Suspends until the use case has recorded that the terms of use were seen.
 */
suspend fun ChooseTransitFareViewModel.notifyTermOfUse() {
    notifyHasSeenTermOfUse.markTermsOfUseSeen()
}
