package dao

import app.entity.BookmarkEntity

/**
 * The saved addresses (bookmark_table), read and written by BookmarkRepository. Implemented by
 * app.markerfilter.dao.RalriVioDao.
 */
interface BookmarkDao {
    fun insert(entity: BookmarkEntity)

    fun delete(id: Long)

    /** In their saved order (`index`). */
    fun getBookmarks(): List<BookmarkEntity>
}
