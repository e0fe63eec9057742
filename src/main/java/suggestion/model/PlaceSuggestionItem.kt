/*
 * Serves as the base for place suggestions, which carry naming, address and identifier text,
 * nullable coordinates and a mutable selection flag that subclasses may override.
 */
package suggestion.model

import quebec.artm.chrono.data.suggestion.base.SuggestionItemData.DataType

abstract class PlaceSuggestionItem(
    type: DataType,
    open val name: String,
    open val completeAddress: String,
    open val placeId: String,
    open val latitude: Double?,
    open val longitude: Double?,
    open var selected: Boolean
) : BaseSuggestionItem(type)
