/*
 * Turns a stored string back into a BookmarkType by comparing it with each listed constant's
 * value.
 */
package app.entity

import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType

object BookmarkTypeParser {
    /**
     * The comparison is exact and case-sensitive. A string matching none of the ten values returns
     * FLAG, so a FLAG result cannot tell a stored flag apart from an unrecognised or misspelled
     * value.
     */
    fun parseBookmarkType(bookmarkType: String): BookmarkType {
        return when (bookmarkType) {
            BookmarkType.WORK.value -> BookmarkType.WORK
            BookmarkType.HOME.value -> BookmarkType.HOME
            BookmarkType.GYM.value -> BookmarkType.GYM
            BookmarkType.SCHOOL.value -> BookmarkType.SCHOOL
            BookmarkType.COFFEE.value -> BookmarkType.COFFEE
            BookmarkType.YOGA.value -> BookmarkType.YOGA
            BookmarkType.LOCATION.value -> BookmarkType.LOCATION
            BookmarkType.HEART.value -> BookmarkType.HEART
            BookmarkType.FLAG.value -> BookmarkType.FLAG
            BookmarkType.SHOP.value -> BookmarkType.SHOP
            // Unrecognised values fall back to FLAG
            else -> BookmarkType.FLAG
        }
    }
}
