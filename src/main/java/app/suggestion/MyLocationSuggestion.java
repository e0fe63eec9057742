/*
 * A suggestion item with no data of its own, identified only by the MY_LOCATION type it gives
 * BaseSuggestionItem.
 */
package app.suggestion;

import suggestion.model.BaseSuggestionItem;

public final class MyLocationSuggestion extends BaseSuggestionItem {
    public MyLocationSuggestion() {
        super(quebec.artm.chrono.data.suggestion.base.SuggestionItemData.DataType.MY_LOCATION);
    }
}
