/*
 * Keeps a local bookmark store in step with the network. Each change goes to the network data
 * source first and is applied to the local source only when the network returns Success. Every
 * method returns the network result, except getBookmarks, which returns the local list when the
 * network fails.
 */
package app.repository

import app.datasource.LocalBookmarkDataSource
import app.datasource.NetworkBookmarkDataSource
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType
import javax.inject.Inject
import app.result.Failure
import app.result.Result2
import app.result.Success

class BookmarkRepositoryImpl @Inject constructor(
  private val networkBookmarkDataSource: NetworkBookmarkDataSource,
  private val localBookmarkDataSource: LocalBookmarkDataSource
) : BookmarkRepository {
  /**
   * The network result is returned unchanged. On Success the fetched bookmark is saved locally; on
   * Failure nothing is stored.
   */
  override suspend fun fetchBookmark(
    label: String,
    location: String,
    type: BookmarkType
  ) =
    networkBookmarkDataSource
      .fetchBookmark(label, location, type)
      .also { bookmarkResult ->
        when (bookmarkResult) {
          is Success -> localBookmarkDataSource.saveBookmark(bookmarkResult.value)
          is Failure -> Unit
        }
      }

  override suspend fun addBookmark(bookmark: Bookmark): Result2<Bookmark> {
    return when (val bookmarkResult = networkBookmarkDataSource.addBookmark(bookmark)) {
      is Success -> {
        // The local store gets the value the network returned, not the argument passed in.
        localBookmarkDataSource.addBookmark(bookmarkResult.value)
        Success(bookmarkResult.value)
      }
      is Failure -> Failure(bookmarkResult.error)
    }
  }

  override suspend fun getBookmarks(): Result2<List<Bookmark>> {
    return networkBookmarkDataSource
      .getBookmarks()
      .also { bookmarkResult ->
        when (bookmarkResult) {
          is Success -> localBookmarkDataSource.replaceBookmarks(bookmarkResult.value)
          is Failure -> return localBookmarkDataSource.getBookmarks()
        }
      }
  }

  override suspend fun removeBookmark(bookmarkId: Long) =
    networkBookmarkDataSource
      .removeBookmark(bookmarkId)
      .also { bookmarkResult ->
        when (bookmarkResult) {
          is Success -> localBookmarkDataSource.deleteBookmark(bookmarkId)
          is Failure -> Unit
        }
      }

  /**
   * The local move uses the same index, and only after the network has accepted the position.
   */
  override suspend fun setBookmarkPosition(bookmark: Bookmark, index: Int) =
    networkBookmarkDataSource
      .setBookmarkPosition(bookmark, index)
      .also { bookmarkResult ->
        when (bookmarkResult) {
          is Success -> localBookmarkDataSource.moveBookmark(bookmark, index)
          is Failure -> Unit
        }
      }
}
