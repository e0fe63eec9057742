/*
 * Reads all stored bookmarks from the DAO and copies each, field by field, into a domain Bookmark,
 * returned wrapped in Success.
 */
package app.booking4

import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import app.result.Result2 as Result
import app.result.Success

internal class LoadBookmarksLambda(private val subject: BookmarkRepository) {
    operator fun invoke(): Result<List<Bookmark>> = Success(subject.bookmarkDao.getBookmarks().map{Bookmark(id = it.id, name = it.name, fullAddress = it.fullAddress, latitude = it.latitude, longitude = it.longitude, bookmarkType = it.bookmarkType, type = it.type, index = it.index)}.toList())
}
