/*
 * Click handler for BookmarkActivity whose kind, fixed at construction, picks the action: kind 0
 * navigates back, and any other value logs an analytics event and, given an id, opens the edit
 * screen and closes this one.
 */
package app.bookmark2

import android.view.View
import app.card.ui.AppUtils
import app.chrono.support.BookmarkNavigator
import app.analytics.AnalyticsEvent
import quebec.artm.chrono.ui.bookmark.create.BookmarkActivity

class BookmarkClickListener(
    private val activity: BookmarkActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: back button, otherwise: edit the bookmark's address
        when (kind) {
            0 -> {
                activity.onBackPressed()
            }

            else -> {
                // When extras exist but lack the key, getLong yields 0, so bookmarkId is null only
                // when the intent carries no extras at all.
                val bookmarkId = activity.intent.extras?.getLong("bookmarkId")
                activity.viewModel.analytics.logEvent(
                    AnalyticsEvent.BOOKMARK_EDIT_ADDRESS_CLICKED
                )

                if (bookmarkId != null) {
                    val intent = BookmarkNavigator.launchEditBookmarkIntent(
                        bookmarkId, activity
                    )
                    activity.startActivityForResult(intent, 100)
                    AppUtils.hideKeyboard(activity.binding!!.bindingRootLayout)
                    activity.finish()
                }
            }
        }
    }
}
