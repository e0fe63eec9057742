/*
 * Turns a favourite's alert on or off by setting its hasNotifications flag, then saving the whole
 * favourites list; a null id does nothing.
 */
package app.alert

class SetAlertEnabledCoroutine(private val alertId: Long?,
                               private val viewModel: AlertViewModel,
                               private val enabled: Boolean) {
    suspend operator fun invoke() {
        alertId?.let { id ->
            viewModel.favoriteDataProvider.let { repo ->
                (repo.findFavoriteById(id)?.apply {
                    hasNotifications = enabled
                })
                // Runs even when no favourite matched the id.
                repo.updateFavorites(repo.favorites)
            }
        }
    }
}
