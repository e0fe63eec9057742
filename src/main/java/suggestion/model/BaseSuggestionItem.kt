/*
 * Roots the suggestion item types, each of which is tagged with a DataType that defaults to
 * ADDRESS.
 */
package suggestion.model

import quebec.artm.chrono.data.suggestion.base.SuggestionItemData.DataType

abstract class BaseSuggestionItem(val dataType: DataType = DataType.ADDRESS)
