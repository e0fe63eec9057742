package app.repository

import app.result.Result2
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType

/** The account's saved addresses: kept by the backend, with a copy on the device. */
interface BookmarkRepository {
    /** Saves a new address [label] at [location]; the result is the address as saved, with its id and place. */
    suspend fun fetchBookmark(label: String, location: String, type: BookmarkType): Result2<Bookmark>

    /** Saves the changes (name, address, icon) of an existing address. */
    suspend fun addBookmark(bookmark: Bookmark): Result2<Bookmark>

    /** The account's addresses from the backend (the device's copy when offline). */
    suspend fun getBookmarks(): Result2<List<Bookmark>>

    suspend fun removeBookmark(bookmarkId: Long): Result2<*>

    /** Moves an address to position [index] of the list. */
    suspend fun setBookmarkPosition(bookmark: Bookmark, index: Int): Result2<*>

    /** [fetchBookmark] under the name the screens call it by. */
    suspend fun addBookmark(name: String, address: String, type: BookmarkType): Result2<Bookmark> =
        fetchBookmark(name, address, type)

    /** [addBookmark] of an existing address, under the name the screens call it by. */
    suspend fun updateBookmark(bookmark: Bookmark): Result2<Bookmark> = addBookmark(bookmark)
}
