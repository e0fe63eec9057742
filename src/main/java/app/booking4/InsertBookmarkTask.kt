package app.booking4

import app.db.ext.toBookmarkEntity
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark

/** Keeps [bookmark] on the device at position [index] of the list. */
internal class InsertBookmarkTask(
    private val repository: BookmarkRepository,
    private val bookmark: Bookmark,
    private val index: Int,
) {
    operator fun invoke() {
        repository.bookmarkDao.insert(bookmark.copy(index = index).toBookmarkEntity())
    }
}
