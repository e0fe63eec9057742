/*
 * Updates the station of each Bixi favorite, then posts the whole favorites list once.
 */
package favorites

import app.schedule2.BixiLineup

private suspend fun FavoritesViewModel.processLineups() {
    for (lineup in favorites) {
        if (lineup is BixiLineup) {
            updateStation(lineup = lineup)
        }
    }
    favoritesLiveData.postValue(favorites)
}
