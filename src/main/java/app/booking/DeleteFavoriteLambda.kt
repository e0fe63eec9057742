/*
 * Removes the lineup's favourite through the view model's favorite data provider and reports the
 * outcome on the view model's errors: a confirmation string on success, or the remove-error value
 * followed by null on failure.
 */
package app.booking

import app.schedule2.Lineup
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import app.result.Success

class DeleteFavoriteLambda(private val viewModel: BookingViewModel, private val item: Lineup) {
    suspend operator fun invoke() {
        with(viewModel) {
            val result = favoriteDataProvider.removeFavoriteById(item.id)
            when (result) {
                is Success -> {
                    errors.postValue(R.string.favorite_delete_confirmation)
                }

                is Failure -> {
                    // Setting null right after the error leaves errors empty again, so a later
                    // observer does not receive the old failure.
                    errors.run {
                        setValue(ErrorData.FAVORITE_REMOVE_ERROR)
                        setValue(null)
                    }
                }
            }
        }
    }
}
