/*
 * Turns one untyped observed value into a UI update on the fragment. The constructor id picks a
 * branch, and the branch casts the value to its expected type. Ids 0 to 3 show a snackbar, log and
 * show an error dialog, or navigate. Id 5 and the list ids update adapters. Ids 4, 6 and any other
 * id go through applyList, which branches on the same id a second time.
 */
package adapter

import app.bookmark.BookmarkFooterBase
import app.bookmark.GoToCreationFooter
import app.bookmark.GoToListFooter
import app.bookmark.GoToPlanner
import app.chrono.support.BookmarkNavigator
import app.logging.ChronoLogEvent
import app.navigation4.GenericGoToFlexDetail
import app.payment.ui.PaymentComposables
import app.ui.events.Event
import app.ui.events.FlexActionShowStation
import app.ui.messages.MessageHelper
import talrozo.EvsaTixDataModel
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData

// The id selects which of the fragment's observed values this handler applies.
@Suppress("UNCHECKED_CAST")
internal class FavoritesUpdateHandler(
    private val fragment: FavoritesFragment,
    private val id: Int
) : (Any?) -> Unit {
    override operator fun invoke(e: Any?) {
        when (id) {
            // Null and zero codes do nothing. For any other code, the snackbar is shown first and
            // clearMessage is called after showSnackbarAndFocus returns.
            0 -> {
                (e as Int?)?.let { code ->
                    if (code != 0) {
                        MessageHelper.getInstance()
                            .showSnackbarAndFocus(fragment.view, code)
                            .also { fragment.favoritesViewModel.clearMessage() }
                    }
                }
            }
            1 -> {
                (e as ErrorData?)?.let {
                    // The ErrorData message is used as a string resource id, and its resolved text
                    // is logged before the dialog opens.
                    fragment.chronoLog.log(
                        ChronoLogEvent.LOADING_FAVORITE_ERROR_BETA,
                        fragment.getString(it.message)
                    )
                    PaymentComposables.showErrorDialog(it, fragment.parentFragmentManager)
                }
            }
            2 -> {
                // A null footer, or a footer of any other type, matches no branch and does
                // nothing.
                val footer = e as BookmarkFooterBase?
                if (footer is GoToCreationFooter) {
                    fragment.mainNavigator.bottomSheetNav.n(R.id.generic_go_to_bookmark_list, null, null, null)
                } else if (footer is GoToListFooter) {
                    val ctx = fragment.requireContext()
                    BookmarkNavigator.getInstance().openCreateBookmark(ctx)
                } else if (footer is GoToPlanner) {
                    val planning = footer.planning
                    fragment.mainNavigator.showPlannerResult(planning)
                }
            }
            3 -> {
                val event: Event? = e as Event?
                if (event is FlexActionShowStation) {
                    val mainNavigator = fragment.mainNavigator
                    val carId = event.carId
                    // No location override is passed, so the car id is the only input to the flex
                    // detail arguments.
                    val locationOverride = null
                    val navArgs = GenericGoToFlexDetail(carId, locationOverride)
                    mainNavigator.bottomSheetNav.p(navArgs)
                }
            }
            4 -> applyList(e as List<*>?)
            5 -> {
                // The adapter always gets zero or one row. A null model empties the list, and a
                // present model becomes a one-item list.
                val flexData = e as EvsaTixDataModel?
                val flexList = flexData?.let {
                    listOf(it)
                } ?: emptyList()
                fragment.evsaTixAdapter.let {
                    it.items = flexList
                    it.notifyDataSetChanged()
                }
            }
            6 -> applyList(e as List<*>?)
            else -> applyList(e as List<*>?)
        }
    }

    /**
     * A null list skips every adapter update. For id 6, updateEmptyState still runs on null. For
     * id 4, it runs only when the list is non-null.
     */
    private fun applyList(list: List<*>?) {
        when (id) {
            4 -> {
                list?.let {
                    // An empty list is always applied and sets loaded to true. A non-empty list
                    // equal to the current lineups skips the reassignment and the refresh.
                    if (it.isEmpty() || it != fragment.lineUpAdapter.lineups) {
                        fragment.lineUpAdapter.loaded = true
                        fragment.lineUpAdapter.lineups = it
                        fragment.lineUpAdapter.notifyDataSetChanged()
                    }
                    fragment.updateEmptyState()
                }
            }
            6 -> {
                list?.let {
                    // This cast is unchecked, so the element types are not verified here.
                    fragment.bookmarkAdapter.items = it as List<BookmarkDisplayModel>
                    fragment.bookmarkAdapter.notifyDataSetChanged()
                }
                fragment.updateEmptyState()
            }
            else -> {
                // Every id other than 4 and 6 lands here and fills the footer adapter.
                list?.let {
                    fragment.footerAdapter.items = it
                    fragment.footerAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
