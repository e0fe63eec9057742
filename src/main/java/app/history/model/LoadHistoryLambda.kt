/*
 * Refreshes the fares of a logged-in account and turns them into the history list. Trips from all
 * fares are gathered into one list, sorted newest first, and turned into rows titled by their
 * owning fare. A header is then placed before each calendar day's rows. On success the rows and
 * the empty flag are published; on failure an error dialog is shown and the state is cleared.
 * isLoading is set around the work, but a logged-out user returns before anything changes.
 */
package app.history.model

import app.price.PriceFormatter
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import dialog.CustomDialogDataModel
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.R
import trip.Trip

class LoadHistoryLambda(
    private val viewModel: HistoryViewModel
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {

        val isUserLogged = viewModel.getIsUserLoggedCase.isChronoAccount()
        // Returns before isLoading is set, so a logged-out user's screen keeps its previous state.
        if (!isUserLogged) return

        viewModel.isLoading.setValue(true)
        // Only SuccessResult and ErrorResult are handled; any other result skips both branches,
        // and only isLoading is reset.
        val historyResult = viewModel.getHistoryUseCase.refresh()

        if (historyResult is SuccessResult) {

            val transitFares = historyResult.data
            // This is stored before mapping, because the fare lookup below searches
            // viewModel.ticketCards.
            viewModel.ticketCards = transitFares

            val trips = mutableListOf<Trip>()
            transitFares
                .forEach { trips.addAll(it.trips) }

            // Sorting ascending and then reversing puts the newest first, so timestamps 100, 300,
            // 200 become 300, 200, 100, and equal timestamps end up in reverse of their gathered
            // order.
            val historyItems = trips
                .sortedBy { it.activationDateTimestamp }
                .asReversed()
                .map {
                    // Finds the fare whose trips contain this trip's id; if an id appears in more
                    // than one fare, the first fare in list order wins.
                    val transitFare =
                        viewModel.ticketCards.firstOrNull { transitFare ->
                            transitFare.trips.firstOrNull { trip ->
                                trip.id == it.id
                            } != null
                        }!!

                    val transitFareTitle = transitFare.title
                    val activationDate = PriceFormatter.formatDateTime(it.activationDateTimestamp)
                    // For tripNumber 12 this gives "#12 " followed by the formatted activation
                    // date and time.
                    val subtitle = "#${it.tripNumber} $activationDate"
                    HistoryContentDataModel(
                        transitFare.id,
                        it.id,
                        transitFareTitle,
                        subtitle,
                        it.activationDateTimestamp
                    )
                }

            val historyItemsGrouped = mutableListOf<HistoryDataModel>()

            // A header is inserted before the first item of each day
            var previousItem: HistoryContentDataModel? = null
            for (item in historyItems) {
                // Each header is labelled with the day of the row that follows it.
                val historyItemDay = PriceFormatter.formatDay(
                    item
                        .activationDateTimestamp
                )
                // The first row always gets a header.
                if (previousItem == null) {
                    historyItemsGrouped.add(HistoryHeaderDataModel(historyItemDay))
                    historyItemsGrouped.add(item)
                } else {
                    // Both YEAR and DAY_OF_YEAR are compared, so the same calendar day in
                    // different years gets a new header.
                    val previousDay = Calendar.getInstance(Locale.CANADA).apply {
                        // The timestamp is multiplied by 1000, so it is read as seconds, while
                        // Calendar takes milliseconds.
                        timeInMillis = previousItem.activationDateTimestamp * 1000L
                    }.let { it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR) }

                    val currentDay = Calendar.getInstance(Locale.CANADA).apply {
                        timeInMillis = item.activationDateTimestamp * 1000L
                    }.let { it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR) }

                    if (previousDay != currentDay) {
                        historyItemsGrouped.add(HistoryHeaderDataModel(historyItemDay))
                        historyItemsGrouped.add(item)
                    } else {
                        historyItemsGrouped.add(item)
                    }
                }
                // Comparing only neighbouring rows works because the sort keeps rows from the same
                // day next to each other.
                previousItem = item
            }

            val finalItems = historyItemsGrouped

            // LiveData.setValue must run on the main thread, so this coroutine is expected to
            // resume there.
            viewModel.historyItems.setValue(finalItems)
            // Emptiness follows the trips, so fares with no trips show the empty state.
            viewModel.isEmpty.setValue(trips.isEmpty())
        } else if (historyResult is ErrorResult) {
            val title = viewModel.getString(
                R.string.transit_fare_load_fare_error_title
            )
            val message = viewModel.getString(
                R.string.transit_fare_load_fare_error_message
            )
            val textButton = viewModel.getString(
                R.string.generic_error_ok
            )

            val retryButtonText = viewModel.getString(
                R.string.generic_error_retry
            )

            val customDialogData =
                CustomDialogDataModel(
                    titleText = title,
                    messageText = message,
                    confirmationText = textButton,
                    retryText = retryButtonText
                )
            // The dialog is shown first; the state is then cleared, so the screen shows neither
            // rows nor the empty state behind it.
            viewModel.showCustomDialog(customDialogData)
            viewModel.isEmpty.setValue(false)
            viewModel.ticketCards = listOf()
            viewModel.historyItems.setValue(listOf())
        }
        // This runs after both branches and after an unrecognised result alike.
        viewModel.isLoading.setValue(false)
    }
}
