/*
 * Moves the lineup's favourite to the given position through the view model's favorite data
 * provider.
 */
package app.booking

import app.schedule2.Lineup

class ReorderFavoriteLambda(private val viewModel: BookingViewModel, private val item: Lineup, private val position: Int) {
    suspend operator fun invoke() {
        with(viewModel) {
            favoriteDataProvider.moveFavorite(item.id, position)
        }
    }
}
