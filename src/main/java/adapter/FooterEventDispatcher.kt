package adapter

import app.bookmark.BookmarkFooterBase
import app.bookmark.GoToCreationFooter
import app.bookmark.GoToListFooter
import app.bookmark.GoToPlanner
import app.chrono.support.BookmarkNavigator
import quebec.artm.chrono.R

/**
 * What a tap on the favourites tab's saved addresses leads to ([kind] 2 of the handler the shrinker
 * merged for the tab, adapter/FavoritesUpdateHandler.kt; [fragment] is the tab): the footer of the
 * list opens the saved addresses, the footer of an empty list the form that creates one, and an
 * address the trip to it. The footers' binding posts the list's footer as GoToCreationFooter and the
 * form's as GoToListFooter.
 */
class FooterEventDispatcher(private val fragment: FavoritesFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(e: Any?) {
        when (val footer = e as BookmarkFooterBase?) {
            is GoToCreationFooter -> fragment.navigator.bottomSheetNavController.navigate(R.id.generic_go_to_bookmark_list)
            is GoToListFooter -> BookmarkNavigator.openCreateBookmark(fragment.requireContext())
            is GoToPlanner -> fragment.navigator.showPlannerResult(footer.planning)
            else -> {}
        }
    }
}
