/*
 * One observer class that FeedActivity can attach to different LiveData. The option value chooses
 * the action: show an error dialog, open a URL, or scroll the feed list to a position. Each branch
 * casts the emitted value to the type it expects.
 */
package app.feed

import androidx.lifecycle.Observer
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.feed.FeedActivity
import app.chrono.support.BookmarkNavigator
import quebec.artm.chrono.ui.error.showErrorDialog

class FeedObserver(private val activity : FeedActivity, private val option : Int) : Observer<Any?> {
    // 0: show an error dialog, 1: open a link, otherwise: scroll the feed list
    override fun onChanged(t: Any?) {
        when (option) {
            0 -> {
                // Only this branch checks for null: a null value shows no dialog.
                t?.apply {
                    val fragmentManager = activity.supportFragmentManager
                    showErrorDialog(t as ErrorData, fragmentManager)
                }
            }
            1 -> {
                BookmarkNavigator.openUrl(activity, activity.binding.root, t as String)
            }
            else -> {
                activity.binding.listView.scrollToPosition(t as Int)
            }
        }
    }
}
