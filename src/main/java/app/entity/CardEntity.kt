/*
 * Holds one card row: a title, a short and a full message, an icon URL and three colours, all
 * stored as non-null text.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * The property date reads the createdAt column and stays a String, so its format is whatever was
 * written. The colours are raw strings and are not parsed here.
 */
data class CardEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "shortMessage") val shortMessage: String,
    @ColumnInfo(name = "message") val message: String,
    @ColumnInfo(name = "createdAt") val date: String,
    @ColumnInfo(name = "iconUrl") val iconUrl: String,
    @ColumnInfo(name = "textColor") val textColor: String,
    @ColumnInfo(name = "backgroundColor") val backgroundColor: String,
    @ColumnInfo(name = "bgColorSecondary") val bgColorSecondary: String
)
