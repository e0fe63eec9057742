/*
 * Builds disruption items for the given bookmarks, and when the result is not null, replaces the
 * adapter's list and refreshes it. The loading dialog is dismissed whether or not a result came
 * back.
 */
package app.chrono.support

import app.dialogs.LoadingDialog
import app.disruption.DisruptionAdapter

class ShowBookmarksLambda(
    private val repository: DisruptionInfoProvider,
    private val bookmarks: List<SavedBookmark>,
    private val adapter: DisruptionAdapter,
    private val loadingDialog: LoadingDialog
) {
    suspend operator fun invoke() {
        val items = repository.buildItems(bookmarks)
        if (items != null) {
            adapter.disruptions = items
            adapter.notifyDataSetChanged()
        }
        loadingDialog.dismiss()
    }
}
