/*
 * Removes the favorite with this id through the view model's provider. A null receiver does
 * nothing.
 */
package app.alert

suspend fun Long?.removeFavoriteIfSet(alertViewModel: AlertViewModel) {
    this?.let { alertViewModel.favoriteDataProvider.removeFavoriteById(it) }
}
