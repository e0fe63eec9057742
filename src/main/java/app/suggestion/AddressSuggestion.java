/*
 * A place suggestion whose fields are a type, a name, an optional address and place id, optional
 * coordinates and a selected flag, all handed unchanged to PlaceSuggestionItem.
 */
package app.suggestion;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import quebec.artm.chrono.data.suggestion.base.SuggestionItemData;

import suggestion.model.PlaceSuggestionItem;

public final class AddressSuggestion extends PlaceSuggestionItem {
    public AddressSuggestion(@NotNull SuggestionItemData.DataType type,
                             @NotNull String name,
                             @Nullable String address,
                             @Nullable String placeId,
                             @Nullable Double latitude,
                             @Nullable Double longitude,
                             boolean selected) {
        // Arguments go on in the order received; null coordinates stay null.
        super(type, name, address, placeId, latitude, longitude, selected);
    }
}
