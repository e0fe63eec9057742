package quebec.artm.chrono.favorites

import android.app.Application
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.ItemBookmarkLayoutBinding
import app.bookmark2.CreateBookmarkViewModel
import bookmarks.BookmarkDataModel
import bookmarks.BookmarkViewHolder
import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.inThemedHost
import quebec.artm.chrono.start.laidOut
import quebec.artm.chrono.ui.bookmark.list.BookmarkListFragment

/** The list of saved addresses (BookmarkListFragment), injected by CustomApplication's graph, on the account's addresses at the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedAddressListTest : AppScreen() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theListShowsTheSavedAddressesThenMovesAndDeletesThemWhileEdited() {
        val device = homeAndWorkSaved()
        fun saved() = device.serverAddresses().map { it.first }

        // A screen holding the list, as the main screen's sheet does.
        val screen = inThemedHost(BookmarkListFragment())
        val list = screen.binding!!.listView
        fun rows() = rowsOf(list)
        waitUntil { rows().map { it.executePendingBindings(); it.nameText.text.toString() } == listOf("Maison", "Travail") }

        // The header's edit button: the rows show their delete and move controls.
        screen.binding!!.titleView.performClick()
        waitUntil { rows().all { it.executePendingBindings(); it.icon.visibility == View.VISIBLE } }

        // Accessibility's "move down" on the first address.
        moveDown(rows()[0].root)
        waitUntil { saved() == listOf("Travail", "Maison") }
        waitUntil { rows().map { it.executePendingBindings(); it.nameText.text.toString() } == listOf("Travail", "Maison") }

        // The delete control of the address now first.
        rows()[0].icon.performClick()
        waitUntil { saved() == listOf("Maison") }
    }

    @Test
    fun aRowDraggedWhileEditedMovesByAccessibilityFromWhereItNowStands() {
        val device = homeAndWorkSaved()
        fun saved() = device.serverAddresses().map { it.first }
        val screen = inThemedHost(BookmarkListFragment())
        val list = screen.binding!!.listView
        fun rows() = rowsOf(list)
        waitUntil { rows().size == 2 }
        screen.binding!!.titleView.performClick()
        waitUntil { rows().all { it.executePendingBindings(); it.icon.visibility == View.VISIBLE } }

        // "Maison" dragged below "Travail", as a finger does once the row is picked up.
        val row = list.laidOut().getChildAt(0)
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        touch(MotionEvent.ACTION_DOWN, row.height / 2f)
        screen.touchHelper.startDrag(list.getChildViewHolder(row))
        touch(MotionEvent.ACTION_MOVE, row.height * 1.2f)
        touch(MotionEvent.ACTION_MOVE, row.height * 1.7f)
        touch(MotionEvent.ACTION_UP, row.height * 1.7f)
        waitUntil { saved() == listOf("Travail", "Maison") }

        // Accessibility's "move down" on the first row, "Travail".
        moveDown(list.laidOut().getChildAt(0))
        waitUntil { saved() == listOf("Maison", "Travail") }
    }

    /** The account's addresses, saved from another device: "Maison" then "Travail". */
    private fun homeAndWorkSaved(): FavoritesTestGraph {
        val device = FavoritesTestGraph(app)
        val form = CreateBookmarkViewModel(app, device.bookmarks, device.account.analytics)
        runBlocking {
            form.createBookmark(BookmarkDataModel(name = "Maison", fullAddress = "200 avenue du Parc", bookmarkType = BookmarkType.HOME))
            form.createBookmark(BookmarkDataModel(name = "Travail", fullAddress = "275 rue Notre-Dame", bookmarkType = BookmarkType.WORK))
        }
        return device
    }

    private fun rowsOf(list: RecyclerView) =
        (0 until list.laidOut().childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as BookmarkViewHolder).binding as ItemBookmarkLayoutBinding }

    /** Accessibility's "move down" on a row. */
    private fun moveDown(row: View) {
        val down = row.createAccessibilityNodeInfo().actionList.single { it.label == app.getString(R.string.bookmark_list_move_down_action_accessibility) }
        ViewCompat.performAccessibilityAction(row, down.id, null)
    }
}
