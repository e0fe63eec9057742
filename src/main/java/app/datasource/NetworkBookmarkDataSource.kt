/*
 * Sends the account's saved-address operations to the backend through one ChronoApiHolder3. Each
 * builds a one-shot request object or calls a fetch function and returns its Result2 unchanged.
 * fetchBookmark builds the bookmark from a label, location and type and yields the bookmark the
 * backend returns, while addBookmark passes a whole bookmark. setBookmarkPosition sends a bookmark
 * with its new index.
 */
package app.datasource

import app.booking4.ChronoApiHolder3
import app.booking4.CreateBookmarkAction
import app.booking4.FetchBookmarksLambda
import app.booking4.ModifyBookmarkLambda
import app.booking4.bookingRemoveFetch
import app.booking4.moveBookmarkFetch
import app.result.Result2
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType
import javax.inject.Inject

/** The account's saved addresses on the backend (/ws/adresses). */
class NetworkBookmarkDataSource @Inject constructor(private val api: ChronoApiHolder3) {
    suspend fun fetchBookmark(label: String, location: String, type: BookmarkType): Result2<Bookmark> =
        CreateBookmarkAction(label, location, type, api).createBookmark()

    suspend fun addBookmark(bookmark: Bookmark): Result2<Bookmark> = ModifyBookmarkLambda(bookmark, api)()

    suspend fun getBookmarks(): Result2<List<Bookmark>> = FetchBookmarksLambda(api)()

    suspend fun removeBookmark(bookmarkId: Long): Result2<Any> = bookingRemoveFetch(api, bookmarkId)

    suspend fun setBookmarkPosition(bookmark: Bookmark, index: Int): Result2<Unit> = moveBookmarkFetch(api, bookmark, index)
}
