package app.suggestion

import quebec.artm.chrono.data.suggestion.base.SuggestionItemData.DataType
import suggestion.model.BaseSuggestionItem

/** The title of a section of the suggestion list (history, bookmarks, lines, stops, places). */
class HeaderItem(val title: String) : BaseSuggestionItem(DataType.HEADER)
