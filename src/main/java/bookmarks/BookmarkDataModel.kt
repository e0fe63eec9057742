/*
 * Value holder for a bookmark's id, type, name, address and title; only name is mutable.
 */
package bookmarks

import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType

data class BookmarkDataModel(
    val bookmarkId: Long = 0,
    val bookmarkType: BookmarkType = BookmarkType.HOME,
    var name: String = "",
    val fullAddress: String = "",
    val title: String = "")
