package app.db.ext

import app.entity.BookmarkEntity
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark

/** A saved address as the device keeps it (bookmark_table). */
fun Bookmark.toBookmarkEntity(): BookmarkEntity =
    BookmarkEntity(id, name, fullAddress, latitude, longitude, iconType, type, index)
