/*
 * A suggestion item with no data of its own, identified only by the CUSTOM_LOCATION_BUTTONS type
 * it gives BaseSuggestionItem.
 */
package app.suggestion;

import suggestion.model.BaseSuggestionItem;

public final class CustomLocationButtonsSuggestion extends BaseSuggestionItem {
    public CustomLocationButtonsSuggestion() {
        super(quebec.artm.chrono.data.suggestion.base.SuggestionItemData.DataType.CUSTOM_LOCATION_BUTTONS);
    }
}
