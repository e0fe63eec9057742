/*
 * Passes every lineup list from the local feed to processLineups.
 */
package favorites

private suspend fun FavoritesViewModel.collectProductOffers() {
    profileDataProvider.authenticationRepository.localAuthDataSource.feedLocalSource.collect { lineups ->
        processLineups(lineups)
    }
}
