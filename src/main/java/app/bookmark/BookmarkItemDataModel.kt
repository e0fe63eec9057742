/*
 * Holds the values of one bookmark row. As a data class, rows with equal fields compare equal.
 */
package app.bookmark

import androidx.annotation.DrawableRes

data class BookmarkItemDataModel(
    val id: Long,
    @DrawableRes val icon: Int,
    val address: String,
    val title: String,
    val titleContentDescription: String,
    val isEditMode: Boolean,

    )
