/*
 * A suggestion item with no data of its own, identified only by the MAP_LOCATION type it gives
 * BaseSuggestionItem.
 */
package app.suggestion;

import suggestion.model.BaseSuggestionItem;

public final class MapLocationSuggestion extends BaseSuggestionItem {
    public MapLocationSuggestion() {
        super(quebec.artm.chrono.data.suggestion.base.SuggestionItemData.DataType.MAP_LOCATION);
    }
}
