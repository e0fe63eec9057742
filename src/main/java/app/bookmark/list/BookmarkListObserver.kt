/*
 * Routes three kinds of LiveData values to the bookmark list fragment, and observerType picks
 * which kind this instance expects. Type 0 shows an error dialog for each non-null ErrorData. Type
 * 1 turns footer, edit and planner events into navigation or a call on the fragment's injected
 * service. Any other type reads the value as an edit-mode flag: true hides the popup and enables
 * drag reordering, and false detaches it. The observer reads and replaces fragment state directly
 * (touchHelper, popupWindow, binding, listViewModel).
 */
package app.bookmark.list

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import app.bookmark.BookmarkEditEvent
import app.bookmark.BookmarkFooterBase
import app.bookmark.GoToListFooter
import app.bookmark.GoToPlanner
import adapter.LineUpDragCallback as BookmarkTouchCallback
import app.chrono.support.BookmarkNavigator
import quebec.artm.chrono.ui.error.showErrorDialog
import quebec.artm.chrono.ui.bookmark.list.BookmarkListFragment
import quebec.artm.chrono.ui.error.ErrorData

class BookmarkListObserver(
    private val fragment: BookmarkListFragment,
    private val observerType: Int
): Observer<Any?> {

    override fun onChanged(data: Any?) {
        when(observerType){
            // Null values are skipped, so resetting the error LiveData to null does not show a
            // dialog.
            0 -> { val event = data as ErrorData?
                event?.let { error ->
                    showErrorDialog(error, fragment.parentFragmentManager)
                }
            }
            1 -> {
                val bookmarkItem = data as BookmarkFooterBase?
                when (bookmarkItem) {
                    is GoToListFooter -> {
                        BookmarkNavigator.openCreateBookmark(fragment.requireContext())
                    }
                    is BookmarkEditEvent -> {
                        BookmarkNavigator.openBookmarkUpdate(fragment.requireContext(), bookmarkItem.id)
                    }
                    is GoToPlanner -> {
                        fragment.injectedService.showPlannerResult(bookmarkItem.planning)
                    }
                    else -> {
                        // A null item also lands here, because it matches none of the subtypes.
                        throw NotImplementedError("This navigation is not implemented in ListBookmarkFragment")
                    }
                }
            }
            else -> {
                // The value must be a non-null Boolean, or the cast throws.
                if(data as Boolean) {
                    fragment.hidePopup()
                    // Each true value builds a new helper, and the false branch detaches whichever
                    // helper was stored last.
                    fragment.touchHelper = ItemTouchHelper(
                        BookmarkTouchCallback(
                            fragment.bookmarkItemAdapter
                        )
                    )
                    // Throws if the fragment's binding has been cleared.
                    fragment.touchHelper.attachToRecyclerView(fragment.binding!!.listView)
                } else {
                    // The popup is shown again only when the view model is not editing.
                    if(!fragment.listViewModel.editing)
                        fragment.popupWindow?.contentView?.apply {
                            visibility = View.VISIBLE
                        }
                    // Passing null removes the drag handling from the list.
                    fragment.touchHelper.attachToRecyclerView(null)
                }
            }
        }
    }
}
