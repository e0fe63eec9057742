/*
 * The two texts of the bookmark list header's edit toggle.
 */
package app.bookmark.list

data class ListBookmarkHeaderData(
    val editText: String,
    val editContentDescriptionText: String
)
