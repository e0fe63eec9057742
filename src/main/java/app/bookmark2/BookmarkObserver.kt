/*
 * Untyped LiveData observer for BookmarkActivity; the kind set at construction decides how each
 * emitted value is cast and handled, so an instance must observe only a source whose values match
 * its kind.
 */
package app.bookmark2

import androidx.lifecycle.Observer
import app.card.ui.AppUtils
import quebec.artm.chrono.ui.error.showErrorDialog
import quebec.artm.chrono.ui.bookmark.create.BookmarkActivity
import quebec.artm.chrono.ui.error.ErrorData

class BookmarkObserver(
    private val activity: BookmarkActivity,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // 0: error to display, otherwise: whether the screen should close
        when (kind) {
            0 -> {
                val errorData = value as ErrorData?
                if (errorData != null) {
                    showErrorDialog(errorData, activity.supportFragmentManager)
                }
            }

            else -> {
                val orientation = value as Boolean?
                when (orientation) {
                    // Only true hides the keyboard and finishes; false and null fall into the
                    // empty branch.
                    true -> {
                        AppUtils.hideKeyboard(activity.binding!!.bindingRootLayout)
                        activity.finish()
                    }
                    else -> {}
                }
            }
        }
    }
}
