package app.suggestion

import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType
import quebec.artm.chrono.data.suggestion.base.SuggestionItemData.DataType
import suggestion.model.PlaceSuggestionItem

/** A saved address: a BOOKMARK row of the suggestion list, chosen like a place. */
class BookmarkItem(
    fullAddress: String,
    latitude: Float,
    longitude: Float,
    name: String,
    val id: Long,
    val bookmarkType: BookmarkType,
) : PlaceSuggestionItem(DataType.BOOKMARK, name, fullAddress, "", latitude.toDouble(), longitude.toDouble(), false)
