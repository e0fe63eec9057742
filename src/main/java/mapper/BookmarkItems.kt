/*
 * Turns a saved address into a row of the address lists. The row gets the address's id, an icon
 * chosen by its type, its full address and name, and an accessibility label built from the name.
 */
package mapper

import android.content.Context
import app.bookmark.BookmarkItemDataModel
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType
import quebec.artm.chrono.R

/** A saved address as a row of the address lists, with its icon; [isEditMode] shows the edit controls. */
fun Bookmark.toBookmarkItem(context: Context, isEditMode: Boolean): BookmarkItemDataModel = BookmarkItemDataModel(
    id,
    when (iconType) {
        // With no else branch this when must cover every BookmarkType, so adding a type without a
        // drawable here stops the build.
        BookmarkType.GYM -> R.drawable.ic_bookmark_gym
        BookmarkType.WORK -> R.drawable.ic_bookmark_work
        BookmarkType.COFFEE -> R.drawable.ic_bookmark_coffee
        BookmarkType.HEART -> R.drawable.ic_bookmark_heart
        BookmarkType.SCHOOL -> R.drawable.ic_bookmark_school
        BookmarkType.YOGA -> R.drawable.ic_bookmark_yoga
        BookmarkType.LOCATION -> R.drawable.ic_bookmark_location
        BookmarkType.FLAG -> R.drawable.ic_bookmark_flag
        BookmarkType.SHOP -> R.drawable.ic_bookmark_shop
        BookmarkType.HOME -> R.drawable.ic_bookmark_home
    },
    fullAddress,
    name,
    context.getString(R.string.suggestion_bookmark_name_accessibility, name),
    isEditMode,
)
