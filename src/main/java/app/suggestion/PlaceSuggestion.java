/*
 * A place suggestion with a type, a title, an optional subtitle and place id, optional coordinates
 * and a selected flag, which it passes to PlaceSuggestionItem in that order.
 */
package app.suggestion;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import quebec.artm.chrono.data.suggestion.base.SuggestionItemData;

import suggestion.model.PlaceSuggestionItem;

public final class PlaceSuggestion extends PlaceSuggestionItem {
    public PlaceSuggestion(@NotNull SuggestionItemData.DataType type,
                           @NotNull String title,
                           @Nullable String subtitle,
                           @Nullable String placeId,
                           @Nullable Double lat,
                           @Nullable Double lng,
                           boolean selected) {
        // Same argument order as AddressSuggestion; only the class differs.
        super(type, title, subtitle, placeId, lat, lng, selected);
    }
}
